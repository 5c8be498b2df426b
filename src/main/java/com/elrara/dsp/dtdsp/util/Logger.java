/*
 * Wraps android.util.Log behind one static switch that is off until setEnabled(true); debug and
 * error check it on every call, so a change applies from the next message.
 */
package com.elrara.dsp.dtdsp.util;

import android.util.Log;

/**
 * The SDK's log; silent unless enabled.
 */
public class Logger {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if( enabled ) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if( enabled ) {
            Log.e(tag, msg);
        }
    }
}

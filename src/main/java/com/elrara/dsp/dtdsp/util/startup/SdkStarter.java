/*
 * Records the application context of the given context in a static field and logs the start, which
 * appears only when Logger is enabled.
 */
package com.elrara.dsp.dtdsp.util.startup;

import android.content.Context;

import com.elrara.dsp.dtdsp.util.Logger;

/**
 * Marks the SDK started; keeps the application context.
 */
public class SdkStarter {

    private static Context appContext;

    public static void start(Context context) {
        appContext = context.getApplicationContext();
        Logger.debug(SdkStarter.class.getSimpleName(), "sdk started");
    }
}

/*
 * Holds a process-wide debug flag written through setDebug; the field is static and not
 * synchronized.
 */
package com.elrara.dsp.dtdsp.core;

/**
 * The SDK's debug flag, set by DspAdConfigCenter.init.
 */
public class DebugConfig {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }
}

/*
 * Starts a fetch on both DT ad sources at startup and reports the platform in use. AbsAdView
 * passes that platform to its cache lookups.
 */
package com.elrara.dsp.dtdsp.core;

import android.content.Context;

import com.elrara.dsp.dtdsp.dt.DtBannerSource;
import com.elrara.dsp.dtdsp.dt.DtNativeSource;

/**
 * Starts the first fetch of the ads so they are in memory before the ad views render.
 */
public class SdkInitializer {

    /** 0: DT platform */
    public static final int PLATFORM_DT = 0;

    public static void init(Context context) {
        DtNativeSource.getInstance(context).fetch();
        DtBannerSource.getInstance(context).fetch();
    }

    public static int getPlatform() {
        // Always returns the DT platform, the only value defined here.
        return PLATFORM_DT;
    }
}

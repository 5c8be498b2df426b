/*
 * Holds the SDK's global static settings: the ad data type codes, a debug flag, and the app id and
 * key. setupDt must be called before init. init always applies the log and debug switches first,
 * but it only starts SdkStarter and SdkInitializer when an app id is present.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.dsp.dtdsp.core.DebugConfig;
import com.elrara.dsp.dtdsp.core.SdkInitializer;
import com.elrara.dsp.dtdsp.util.Logger;
import com.elrara.dsp.dtdsp.util.startup.SdkStarter;

/**
 * 对SDK做配置
 */
public class DspAdConfigCenter {
    public static final int AD_DATA_TYPE_STREAM = 0;
    public static final int AD_DATA_TYPE_ICON_DESC = 1;
    public static final int AD_DATA_TYPE_BANNER = 2;
    public static final int AD_DATA_TYPE_MESSAGE = 3;

    public static boolean INTERNAL_DEBUG = false;

    /**
     * Lists all four data types in ascending order of their values, 0 through 3.
     */
    public static final int[] DATA_TYPE_ARRAY = {AD_DATA_TYPE_STREAM, AD_DATA_TYPE_ICON_DESC, AD_DATA_TYPE_BANNER, AD_DATA_TYPE_MESSAGE};

    private static String appId;
    private static String appKey;

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void init(Context context, boolean debug, boolean logEnabled) {

        // 配置Logger
        Logger.setEnabled(logEnabled);
        DebugConfig.setDebug(debug);

        // TextUtils.isEmpty treats both null and "" as missing. In that case init logs an error
        // and returns, skipping SDK startup.
        if( TextUtils.isEmpty(appId) ) {
            Logger.error(DspAdConfigCenter.class.getSimpleName(), "_appId null,please setup first");
            return;
        }

        // 代码初始化
        SdkStarter.start(context);
        SdkInitializer.init(context);
    }

    public static void setupDt(String appId, String appKey) {
        DspAdConfigCenter.appId = appId;
        DspAdConfigCenter.appKey = appKey;
    }
    public static void setupGdt(String gdtAppId, String gdtAppKey, String gdtPosId) {
    }
}

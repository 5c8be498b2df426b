// Stand-in for the vanchu common library's AppInfoUtils, written from its callers in this project.
package com.vanchu.libs.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * The app's channel: the application meta-data "UMENG_CHANNEL" in the manifest, or "" when it
     * is not there.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
        return "";
    }
}

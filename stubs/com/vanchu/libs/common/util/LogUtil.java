// Stand-in for the vanchu common library's LogUtil, written from its callers in this project.
package com.vanchu.libs.common.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

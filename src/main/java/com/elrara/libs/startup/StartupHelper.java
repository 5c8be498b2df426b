/*
 * Keeps the app's start and resume stamps in one private preferences file. onCreate and onResume
 * each write through an editor and commit.
 */
package com.elrara.libs.startup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's starts and remembers the last start and resume times in the SharedPreferences
 * "startup".
 */
public class StartupHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("startup", Context.MODE_PRIVATE);
    }

    /**
     * Called when the main screen is created: one more start.
     */
    public static void onCreate(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        SharedPreferences.Editor editor = prefs.edit();
        // A first start reads 0 and stores 1, and each later onCreate adds one.
        editor.putInt("start_count", prefs.getInt("start_count", 0) + 1);
        editor.putLong("last_start_time", System.currentTimeMillis());
        // commit writes synchronously, so the values are stored when the method returns, at the
        // cost of blocking the caller.
        editor.commit();
    }

    /**
     * Stamps only the resume time, leaving the start count untouched, so a resume never counts as
     * a start.
     */
    public static void onResume(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putLong("last_resume_time", System.currentTimeMillis());
        editor.commit();
    }
}

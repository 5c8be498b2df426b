/*
 * Routes a push extra to a screen by comparing the string and starting the matching activity.
 * handleMessage only forwards its message to navigate, so both entry points follow the same rules.
 */
package com.elrara.apps.carcalc;

import android.app.Activity;
import android.text.TextUtils;

import com.elrara.apps.carcalc.browser.BrowserActivity;
import com.elrara.apps.carcalc.calculate.collect.CollectActivity;

/**
 * Opens where a push says: "collect" opens the saved results, a web address opens the in-app
 * browser; anything else, or an empty extra, leaves the current screen.
 */
public class Navigator {

    public static void navigate(Activity activity, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // The match is exact and case-sensitive. "Collect" or "collect " falls through to the
        // prefix check and then opens nothing.
        if (extra.equals("collect")) {
            CollectActivity.start(activity);
        } else if (extra.startsWith("http://") || extra.startsWith("https://")) {
            BrowserActivity.launch(activity, "", extra);
        }
    }

    public static void handleMessage(Activity activity, String message) {
        navigate(activity, message);
    }
}

/*
 * Static entry for the case with no content. It reports failure at once through the callback, so
 * the failure arrives inside the same call that started the fallback.
 */
package com.elrara.libs.share.sender;

import android.app.Activity;

import com.elrara.libs.share.FallbackCallback;

/**
 * Runs when a board holds no content for the platform and no GENERIC content.
 */
public class ShareFallback {

    /**
     * There is nothing to share, so the callback is told the share failed. isWeixin and shareMode
     * are not read.
     */
    public static void handle(Activity activity, boolean isWeixin, int shareMode, FallbackCallback callback) {
        callback.onFailure();
    }
}

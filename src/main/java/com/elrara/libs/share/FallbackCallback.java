/*
 * Ties one platform to a single no-argument failure call, which forwards to ShareBoard's static
 * failure notice for that platform.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * Reports the fallback flow's result for one platform through ShareBoard.notifyFailure, so it
 * reaches the listener of the board created last.
 */
public class FallbackCallback {
    final SharePlatform platform;

    FallbackCallback(ShareBoard board, SharePlatform platform) {
        this.platform = platform;
    }

    public void onFailure() {
        // The call is static, so no board instance is needed to report the failure.
        ShareBoard.notifyFailure(platform);
    }
}

/*
 * Lets app code watch a board, and every method receives the platform so one listener can follow
 * several platforms.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * Follows a ShareBoard's shares: the start, then one result.
 */
public interface ShareEventListener {

    void onShareStart(SharePlatform platform);

    void onShareSuccess(SharePlatform platform);

    void onShareFailure(SharePlatform platform);

    void onShareCancel(SharePlatform platform);
}

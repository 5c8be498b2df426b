/*
 * Concrete content answering GENERIC, the catch-all used for platforms that have no content of
 * their own.
 */
package com.elrara.libs.share.content;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * Content for every platform that has none of its own.
 */
public class ShareContent extends BaseShareContent {

    @Override
    public SharePlatform getTargetPlatform() {
        return SharePlatform.GENERIC;
    }
}

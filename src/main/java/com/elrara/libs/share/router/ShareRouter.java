/*
 * Chooses a sender class by platform, and every call builds a new sender, so no state carries from
 * one share to the next.
 */
package com.elrara.libs.share.router;

import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.sender.QqShare;
import com.elrara.libs.share.sender.SimpleShareSender;

public class ShareRouter {

    /**
     * A new sender for platform: QqShare for QQ, SimpleShareSender for the others.
     */
    public static SimpleShareSender getSender(SharePlatform platform) {
        // Calling equals on the constant means a null platform falls through to SimpleShareSender
        // instead of throwing.
        if (SharePlatform.QQ.equals(platform)) {
            return new QqShare();
        }
        return new SimpleShareSender(platform);
    }
}

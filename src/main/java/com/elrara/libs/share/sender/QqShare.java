/*
 * QQ sender that overrides only the direct share step. It packs the content into a ShareMessage
 * and hands it to ShareApi. The result comes back through QqShareCallback, which is given this
 * sender.
 */
package com.elrara.libs.share.sender;

import android.app.Activity;

import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.platform.SharePlatform;
import com.vanchu.libs.social.share.ShareApi;
import com.vanchu.libs.social.share.ShareMessage;

/**
 * Same flow as SimpleShareSender, for QQ; the result comes back from ShareApi through
 * QqShareCallback, which reads the inherited callback.
 */
public class QqShare extends SimpleShareSender {

    public QqShare() {
        super(SharePlatform.QQ);
    }

    @Override
    public void shareDirect(Activity activity, BaseShareContent content) {
        // The message is built from the title, text, target URL and bitmap, and imgUrl plays no
        // part in it.
        ShareMessage message = new ShareMessage(ShareConfig.APP_ID, content.getTitle(), content.getContent(), content.getTargetUrl(), content.getImg(), true);
        // The sender itself is passed along so that QqShareCallback can reach its inherited
        // callback when ShareApi answers.
        ShareApi.share(activity, message, new QqShareCallback(this));
    }
}

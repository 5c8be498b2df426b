/*
 * Trims a share's title and text, makes sure it carries a 120 by 120 bitmap, and hands it to
 * ShareApi as a ShareMessage with the ShareConfig app id. A bitmap already on the content is
 * scaled and sent at once. Otherwise the image URL loads asynchronously and
 * SilentShareImageListener calls shareDirect when it completes.
 */
package com.elrara.libs.share.sender;

import android.app.Activity;

import com.elrara.libs.image.ImageLoadUtil;
import com.elrara.libs.share.ShareCallback;
import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.content.BaseShareContent;
import com.vanchu.libs.common.util.BitmapUtil;
import com.vanchu.libs.social.share.ShareApi;
import com.vanchu.libs.social.share.ShareMessage;

/**
 * Same flow as SimpleShareSender, except the last ShareMessage argument is false here and the
 * callback is not told the result.
 */
public class SilentShareSender {
    public void shareDirect(Activity activity, BaseShareContent content) {
        ShareMessage message = new ShareMessage(ShareConfig.APP_ID, content.getTitle(), content.getContent(), content.getTargetUrl(), content.getImg(), false);
        ShareApi.share(activity, message);
    }

    public void shareWithImage(Activity activity, BaseShareContent content, ShareCallback callback) {

        // The title and text are changed on the caller's content object. Example: a 51-char title
        // becomes its first 50 chars plus "...", 53 chars in all.
        if (null != content.getTitle() && content.getTitle().length() > 50) {
            content.setTitle(content.getTitle().substring(0, 50) + "...");
        }

        if (null != content.getContent() && content.getContent().length() > 150) {
            content.setContent(content.getContent().substring(0, 150));
        }

        if (null != content.getImg()) {
            content.setImg(BitmapUtil.scale(content.getImg(), 120, 120));
            shareDirect(activity, content);
        } else if (null != content.getImgUrl()) {
            ImageLoadUtil.loadImage(content.getImgUrl(), new SilentShareImageListener(this, content, activity));
        } else {
            // Content with neither a bitmap nor an image URL is rejected here, after the trimming
            // and before anything is sent.
            throw new NullPointerException("share without a image,please provide a image");
        }
    }
}

/*
 * Finishes a SimpleShareSender share once an image URL has loaded. A loaded bitmap is scaled to
 * 120 by 120 and stored on the content before shareDirect sends it. A completion with a null
 * bitmap still sends the share, leaving the content's image unchanged.
 */
package com.elrara.libs.share.sender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.elrara.libs.image.ImageLoadListener;
import com.elrara.libs.share.content.BaseShareContent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.BitmapUtil;

class ShareImageListener extends ImageLoadListener {

    final SimpleShareSender owner;
    final BaseShareContent content;
    final Activity activity;

    ShareImageListener(SimpleShareSender owner, BaseShareContent content, Activity activity) {
        this.owner = owner;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (null != loadedImage) {
            this.content.setImg(BitmapUtil.scale(loadedImage, 120, 120));
        }
        this.owner.shareDirect(this.activity, content);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ToastUtil.show(this.activity, "分享失败，请重试！");
    }
}

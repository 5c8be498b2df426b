// Stand-in for the vanchu social library's ShareMessage, written from its callers in this project.
package com.vanchu.libs.social.share;

import android.graphics.Bitmap;

/**
 * What to share. The ShareApi stand-in sends text only, so it reads the title, content and target
 * URL; appId, img and interactive are taken as the callers give them and not kept.
 */
public class ShareMessage {

    private String title;
    private String content;
    private String targetUrl;

    public ShareMessage(String appId, String title, String content, String targetUrl, Bitmap img, boolean interactive) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}

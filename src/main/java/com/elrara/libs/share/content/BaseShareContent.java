/*
 * Plain holder for what to share. All five fields start null, are set only through setters and are
 * never checked. Senders read only the fields they need; QqShare, for example, builds its message
 * from the title, the text, the target URL and the bitmap. The abstract getTargetPlatform lets
 * content be matched to a platform, and ShareContent answers GENERIC.
 */
package com.elrara.libs.share.content;

import android.graphics.Bitmap;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * What to share: title, text, an image as a bitmap or a URL, and the link. Subclasses say which
 * platform the content is for.
 */
public abstract class BaseShareContent {
    private String title;
    private String content;
    /**
     * The URL form and the bitmap form of the image are separate, so setting one leaves the other
     * as it was and each sender picks which one it reads.
     */
    private String imgUrl;
    /**
     * Stored as passed in, so the bitmap stays reachable for as long as this object does.
     */
    private Bitmap img;
    private String targetUrl;

    public abstract SharePlatform getTargetPlatform();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}

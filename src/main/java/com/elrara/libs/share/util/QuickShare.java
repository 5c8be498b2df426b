/*
 * Builds a ShareContent from four strings and adds it to a board through setContent. It neither
 * shows the board nor starts a share. The entry replaces whatever the board holds for the platform
 * that the content reports as its target.
 */
package com.elrara.libs.share.util;

import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.content.ShareContent;

public class QuickShare {

    private static ShareContent buildContent(String title, String content, String imgUrl, String targetUrl) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setContent(content);
        shareContent.setImgUrl(imgUrl);
        shareContent.setTargetUrl(targetUrl);
        return shareContent;
    }

    public static void share(ShareBoard board, String title, String content, String imgUrl, String targetUrl) {
        ShareContent shareContent = buildContent(title, content, imgUrl, targetUrl);
        board.setContent(shareContent);
    }
}

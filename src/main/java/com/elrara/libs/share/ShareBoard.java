/*
 * Collects share content per platform, shows a popup of platforms and sends the chosen platform's
 * content through a sender. setContent fills a map keyed by each content's target platform, and
 * show builds the popup once and re-arms a flag so the next setContent starts a fresh set.
 * shareOnPlatform looks up content for the platform, then the GENERIC entry, and when neither
 * exists hands the request to ShareFallback. Results return through a static ShareBoardListener
 * that each new board replaces, so the static notify methods reach only the most recently
 * constructed board.
 */
package com.elrara.libs.share;

import android.app.Activity;

import com.elrara.libs.share.router.ShareRouter;
import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.ui.SharePopup;
import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.platform.SharePlatformProvider;
import com.elrara.libs.share.sender.ShareFallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareBoard {

    /**
     * Holds at most one content per platform, because setContent drops an existing entry for the
     * same target before putting the new one.
     */
    private Map<SharePlatform, BaseShareContent> contents;
    private SharePopup popup;
    private SharePlatformProvider platformRegistry;
    private List platforms;

    private static ShareBoardListener listener;

    ShareEventListener eventListener;

    private int columnCount = 3;
    private String title;
    /**
     * True after construction and after each show, so the first setContent that follows clears the
     * map before adding its entry.
     */
    private boolean contentSetPending = true;
    private String source;
    /**
     * Only read as an argument to ShareFallback.handle.
     */
    private int shareMode = 2;
    private Activity activity;

    public ShareBoard(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        initState();
    }

    public static void notifySuccess(SharePlatform platform) {
        if (null != listener) {
            listener.onSuccess(platform);
        }
    }

    public static void notifyFailure(SharePlatform platform) {
        if (null != listener) {
            listener.onFailure(platform);
        }
    }

    final void shareOnPlatform(SharePlatform platform) {
        if (contents.containsKey(platform)) {
            BaseShareContent content = contents.get(platform);
            shareContent(platform, content);
        } else {
            // Example: with only a GENERIC entry set, choosing QQ shares that GENERIC content
            // while the sender is still picked for QQ.
            BaseShareContent content = contents.get(SharePlatform.GENERIC);
            if (null != content) {
                shareContent(platform, content);
            } else {
                boolean isWeixin = platform.equals(SharePlatform.WEIXIN);
                ShareFallback.handle(activity, isWeixin, shareMode, new FallbackCallback(this, platform));
            }
        }
    }

    private void shareContent(SharePlatform platform, BaseShareContent content) {
        if (null != eventListener) {
            eventListener.onShareStart(platform);
        }
        ShareRouter.getSender(platform).shareWithImage(activity, content, listener);
    }

    private void initState() {
        listener = new ShareBoardListener(this);
        this.platformRegistry = new SharePlatformProvider();
        this.contents = new HashMap<SharePlatform, BaseShareContent>();
        platforms = platformRegistry.getPlatforms();
    }

    private void createPopup() {
        platforms = platformRegistry.getPlatforms();
        popup = new SharePopup(activity, platforms, columnCount, source);
        popup.setTitle(title);
        popup.setListener(new PopupSelectListener(this));
    }

    public void show() {
        contentSetPending = true;
        if (popup == null) {
            createPopup();
        }
        // A null parent makes SharePopup anchor the window to its own content view.
        popup.show(null);
    }

    public void setContent(BaseShareContent content) {
        if (null == content) {
            return;
        }
        if (contentSetPending) {
            contents.clear();
            contentSetPending = false;
        }
        SharePlatform platform = content.getTargetPlatform();
        if (contents.containsKey(platform)) {
            contents.remove(platform);
        }
        contents.put(platform, content);
    }
}

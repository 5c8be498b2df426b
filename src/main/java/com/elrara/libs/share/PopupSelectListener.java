/*
 * Bridges the popup's platform pick to one board, handing each selection straight to that board's
 * shareOnPlatform.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.ui.ShareActionListener;

/**
 * Shares on the platform picked in the popup.
 */
class PopupSelectListener implements ShareActionListener {
    final ShareBoard board;

    PopupSelectListener(ShareBoard board) {
        this.board = board;
    }

    @Override
    public void onPlatformSelected(SharePlatform platform) {
        // The board chooses the content and sender, so this listener holds no share state of its
        // own.
        board.shareOnPlatform(platform);
    }
}

/*
 * Relays share results to the owning board. Each callback logs the platform name with a success,
 * failure or cancel message, then forwards the result to the matching method of the board's
 * eventListener if one is set. The eventListener is read when the result arrives, so it may be set
 * after the share has started.
 */
package com.elrara.libs.share;

import com.elrara.libs.share.platform.SharePlatform;
import com.vanchu.libs.common.util.LogUtil;

class ShareBoardListener implements ShareCallback {
    final ShareBoard board;

    ShareBoardListener(ShareBoard owner) {
        board = owner;
    }

    @Override
    public void onSuccess(SharePlatform platform) {
        LogUtil.log("ShareBoard", "分享到" + platform.getPlatformName() + "成功");
        if (null != board.eventListener) {
            board.eventListener.onShareSuccess(platform);
        }
    }

    @Override
    public void onFailure(SharePlatform platform) {
        LogUtil.log("ShareBoard", "分享到" + platform.getPlatformName() + "失败");
        if (null != board.eventListener) {
            board.eventListener.onShareFailure(platform);
        }
    }

    @Override
    public void onCancel(SharePlatform platform) {
        LogUtil.log("ShareBoard", "分享到" + platform.getPlatformName() + "取消");
        if (null != board.eventListener) {
            board.eventListener.onShareCancel(platform);
        }
    }
}

/*
 * Callback from the share UI, which PopupSelectListener implements to start a share.
 */
package com.elrara.libs.share.ui;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * Told which platform was picked.
 */
public interface ShareActionListener {

    void onPlatformSelected(SharePlatform platform);
}

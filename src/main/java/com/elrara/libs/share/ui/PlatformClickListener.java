/*
 * One listener per grid cell, holding the cell's platform from construction and forwarding it on
 * every tap.
 */
package com.elrara.libs.share.ui;

import android.view.View;

import com.elrara.libs.share.platform.SharePlatform;

/**
 * A tap on a platform cell goes to the adapter's listener.
 */
class PlatformClickListener implements View.OnClickListener {
    final PlatformGridAdapter adapter;
    final SharePlatform platform;

    PlatformClickListener(PlatformGridAdapter adapter, SharePlatform platform) {
        this.adapter = adapter;
        this.platform = platform;
    }

    @Override
    public void onClick(View view) {
        // adapter.listener is read at click time, so a listener set after the cell was bound still
        // receives the tap.
        adapter.listener.onPlatformSelected(platform);
    }
}

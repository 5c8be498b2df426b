/*
 * Forwards every title the WebView reports to the activity, which decides whether the title bar
 * uses it.
 */
package com.elrara.libs.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's title to the activity.
 */
class H5ChromeClient extends WebChromeClient {

    final H5Activity activity;

    H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.activity.onPageTitle(title);
    }
}

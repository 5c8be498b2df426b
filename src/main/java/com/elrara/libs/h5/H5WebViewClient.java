/*
 * Keeps the loading overlay in step with page loads through the activity's loadError flag; the
 * flag is needed because a failed load still ends in onPageFinished.
 */
package com.elrara.libs.h5;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the loading view while a page loads, hides it when the page finishes, and shows the
 * error tips when the main frame fails.
 */
class H5WebViewClient extends WebViewClient {

    final H5Activity activity;

    H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new load clears the previous error, so a reload after a failure can hide the
        // overlay again.
        this.activity.loadError = false;
        this.activity.loadingView.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Without this check, the error tips shown by onReceivedError would be hidden as soon as
        // the failed page finishes.
        if (!this.activity.loadError) {
            this.activity.loadingView.hide();
        }
    }

    /**
     * This older form is called for main-frame errors only.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity.loadError = true;
        this.activity.loadingView.showError();
    }
}

/*
 * Click handler bound to one splash activity and one link, fixed when it is created.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad's link with ACTION_VIEW when the ad image is tapped.
 */
class SplashClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;
    final String url;

    SplashClickListener(SplashScreenActivity splashActivity, String url) {
        this.activity = splashActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse does not check the link, and when no app can handle it, startActivity throws
        // ActivityNotFoundException; the splash activity is left running either way.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}

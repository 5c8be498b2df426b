/*
 * Runs once the advert bitmap has loaded: hides the default layout, shows or hides the link label,
 * attaches the click URL and sizes the advert view to the bitmap. Nothing happens if the activity
 * is finishing or destroyed by then.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.elrara.libs.image.SimpleImageLoadListener;

class SplashImageLoadListener extends SimpleImageLoadListener {

    private SplashScreenEntity entity;
    final SplashScreenActivity activity;

    SplashImageLoadListener(SplashScreenActivity splashActivity, SplashScreenEntity splashEntity) {
        super();
        this.activity = splashActivity;
        this.entity = splashEntity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!this.activity.isFinishing()) {
            if (!this.activity.isActivityDestroyed()) {
                this.activity.defaultLayout.setVisibility(View.GONE);
                String desc = this.entity.getBtnDesc();
                // An empty description hides the label.
                if (TextUtils.isEmpty(desc)) {
                    this.activity.linkText.setVisibility(View.GONE);
                } else {
                    this.activity.linkText.setVisibility(View.VISIBLE);
                    // setLinkText cuts the label to its first 10 characters.
                    this.activity.setLinkText(desc);
                }
                String btnLink = this.entity.getBtnLink();
                // With an empty link no click listener is attached here.
                if (!TextUtils.isEmpty(btnLink)) {
                    this.activity.setAdClickUrl(btnLink);
                }
                this.activity.layoutAdvert(loadedImage);
            }
        }
    }
}

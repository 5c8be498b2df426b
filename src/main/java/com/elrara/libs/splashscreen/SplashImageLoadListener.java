package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.elrara.libs.image.SimpleImageLoadListener;

/**
 * Swaps the default layout for the loaded ad, its optional label and its optional click target.
 */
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
        Activity a = this.activity;
        // Re-checked because the activity may have jumped away while the image was loading.
        if (!a.isFinishing()) {
            boolean btnSuccess = this.activity.isActivityDestroyed();
            if (!btnSuccess) {
                this.activity.defaultLayout.setVisibility(View.GONE);
                SplashScreenEntity entity = this.entity;
                String desc = entity.getBtnDesc();
                // True means the description is empty, so the label is hidden.
                boolean descTextVisible = TextUtils.isEmpty(desc);
                if (descTextVisible) {
                    this.activity.linkText.setVisibility(View.GONE);
                } else {
                    this.activity.linkText.setVisibility(View.VISIBLE);
                    SplashScreenActivity activity = this.activity;
                    String buttonText = entity.getBtnDesc();
                    activity.setLinkText(buttonText);
                }
                SplashScreenEntity entity1 = this.entity;
                String btnLink = entity1.getBtnLink();
                boolean linkTextVisible = TextUtils.isEmpty(btnLink);
                // With an empty link, no click listener is attached here.
                if (!linkTextVisible) {
                    this.activity.setAdClickUrl(entity.getBtnLink());
                }
                // The advert is sized only after its bitmap is available.
                this.activity.layoutAdvert(loadedImage);
            }
        }
    }
}

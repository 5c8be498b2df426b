package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.widget.ImageView;

import com.elrara.libs.image.ImageLoaderHelper;

class SplashAdCallback implements SplashCallback {

    final SplashScreenActivity activity;

    SplashAdCallback(SplashScreenActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onEntityLoaded(final SplashScreenEntity entity) {
        // The server path can call this late. These checks stop it from touching the views of a
        // finishing or destroyed activity.
        Activity a = this.activity;
        if (!a.isFinishing()) {
            boolean btnSuccess = this.activity.isActivityDestroyed();
            if (!btnSuccess) {
                String url = entity.getImgUrl();
                ImageView advertImage = this.activity.advertImage;
                String key = "type_no_default_image";
                // The image loads asynchronously, so the listener repeats the same lifecycle
                // checks.
                ImageLoaderHelper.displayImage(url, advertImage, key, new SplashImageLoadListener(this.activity,
                        entity));
            }
        }
    }
}

/*
 * Takes a loaded splash entity and starts loading its image into the activity's advert view, doing
 * nothing if the activity is finishing or destroyed.
 */
package com.elrara.libs.splashscreen;

import com.elrara.libs.image.ImageLoaderHelper;

class SplashAdCallback implements SplashCallback {

    final SplashScreenActivity activity;

    SplashAdCallback(SplashScreenActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onEntityLoaded(final SplashScreenEntity entity) {
        if (!this.activity.isFinishing()) {
            if (!this.activity.isActivityDestroyed()) {
                // Layout and link setup wait for SplashImageLoadListener, which runs once the
                // bitmap arrives.
                ImageLoaderHelper.displayImage(entity.getImgUrl(), this.activity.advertImage,
                        "type_no_default_image", new SplashImageLoadListener(this.activity, entity));
            }
        }
    }
}

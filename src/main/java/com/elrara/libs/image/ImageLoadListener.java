/*
 * Adapter over Universal Image Loader's ImageLoadingListener whose four methods do nothing, so
 * ImageLoadUtil callers can, for example, override just onLoadingComplete to receive the decoded
 * Bitmap.
 */
package com.elrara.libs.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Listener for ImageLoadUtil.loadImage with empty callbacks; subclasses override the ones they
 * need.
 */
public abstract class ImageLoadListener implements ImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}

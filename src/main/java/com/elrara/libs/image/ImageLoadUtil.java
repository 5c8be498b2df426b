/*
 * Passes the URL and listener to the shared loader, which must already be initialised, as
 * BaseActivity does through ImageLoaderHelper.init.
 */
package com.elrara.libs.image;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads an image into a bitmap without a view; the result arrives at the listener.
 */
public class ImageLoadUtil {

    public static void loadImage(String url, ImageLoadListener listener) {
        ImageLoader.getInstance().loadImage(url, listener);
    }
}

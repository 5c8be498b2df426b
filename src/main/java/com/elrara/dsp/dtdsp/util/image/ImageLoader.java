/*
 * Singleton front to Universal Image Loader's own singleton, used to show an ad picture in an
 * ImageView.
 */
package com.elrara.dsp.dtdsp.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows the ads' pictures with Universal Image Loader.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Inits Universal Image Loader with its default configuration when the app has not yet done
     * so.
     */
    public void displayImage(Context context, String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The Universal Image Loader instance is shared with the rest of the app, so whichever
        // code initialises it first fixes the configuration; passing the application context keeps
        // an activity out of it.
        if( !loader.isInited() ) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        loader.displayImage(url, imageView);
    }
}

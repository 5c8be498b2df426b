/*
 * Wraps the shared Universal Image Loader: init configures it once, and displayImage maps a string
 * key to display options before handing the url, view and listener to the loader. The
 * no-default-image options also cache in memory and on disk, so a picture shown once is served
 * again without a download.
 */
package com.elrara.libs.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader and displays images with display options named by a key.
 */
public class ImageLoaderHelper {

    /**
     * Options with no default image: the view keeps what it shows until the image arrives.
     */
    private static final DisplayImageOptions NO_DEFAULT_IMAGE = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Initialises the loader with the default configuration; later calls do nothing.
     */
    public static void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // This guard matters because BaseActivity calls init in every screen's onCreate.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    /**
     * optionsKey "type_no_default_image" selects the options without a default image; any other
     * key uses the loader's default options.
     */
    public static void displayImage(String url, ImageView imageView, String optionsKey,
            SimpleImageLoadListener listener) {
        DisplayImageOptions options = null;
        // Putting the constant first also handles a null key, which falls back like any other key.
        if ("type_no_default_image".equals(optionsKey)) {
            options = NO_DEFAULT_IMAGE;
        }
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }
}

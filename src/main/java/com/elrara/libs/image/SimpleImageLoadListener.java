package com.elrara.libs.image;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listener for ImageLoaderHelper.displayImage; override only the callbacks needed.
 */
public class SimpleImageLoadListener extends SimpleImageLoadingListener {
}

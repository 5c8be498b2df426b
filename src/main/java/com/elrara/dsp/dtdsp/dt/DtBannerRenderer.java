/*
 * Renderer for DT banners built around one ImageView created in the constructor. render starts the
 * picture load through ImageLoader and reports the exposure at once, without waiting for the
 * picture to arrive.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.renderer.AdRenderer;
import com.elrara.dsp.dtdsp.util.image.ImageLoader;

/**
 * Shows a DT banner's picture in an ImageView; the picture is the click target.
 */
public class DtBannerRenderer extends AdRenderer {

    private final Context context;
    private final ImageView imageView;
    /**
     * Must be set before render, which calls it without a null check.
     */
    private ExposureListener exposureListener;

    public DtBannerRenderer(Context context) {
        this.context = context;
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public View getView() {
        return imageView;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    @Override
    public void setExposureListener(ExposureListener listener) {
        exposureListener = listener;
    }

    /**
     * Reports the exposure on every render, like the native views; DspBannerView sets the
     * listeners before each render.
     */
    @Override
    public void render(BannerEntity entity) {
        ImageLoader.getInstance().displayImage(context, entity.getPic(), imageView);
        exposureListener.onExposured();
    }
}

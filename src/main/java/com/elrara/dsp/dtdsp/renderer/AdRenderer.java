/*
 * Base of the per-platform banner drawers: callers take the view, attach click and exposure
 * listeners, then pass a BannerEntity to render so the banner appears in that view.
 */
package com.elrara.dsp.dtdsp.renderer;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

/**
 * Draws a banner of one platform in a view of its own.
 */
public abstract class AdRenderer {

    /**
     * Told when the rendered banner has been shown.
     */
    public interface ExposureListener {
        void onExposured();
    }

    public abstract View getView();

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setExposureListener(ExposureListener listener);

    public abstract void render(BannerEntity entity);
}

/*
 * Banner ad view that hands drawing to a platform-specific AdRenderer, which it places inside the
 * LinearLayout from its own layout. initContentView inflates that layout and tries to attach a
 * renderer. onRender tries again if none was attached, then gives the renderer click and exposure
 * listeners tied to the entity before rendering it. getAdDataType reports the banner type.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrara.dsp.dtdsp.core.SdkInitializer;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.renderer.AdRenderer;
import com.elrara.dsp.dtdsp.dt.DtBannerRenderer;
import com.elrara.dsp.dtdsp.render.AbsAdView;

/**
 * 横幅广告集成的横幅View
 */
public class DspBannerView extends AbsAdView {

    private LinearLayout container;
    /**
     * Stays null until the platform matches a known renderer. It is created at most once per view,
     * so its view is added to the container only once.
     */
    private AdRenderer renderer;

    public DspBannerView(Context context) {
        super(context);
    }

    public DspBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only PLATFORM_DT gets a renderer; any other value leaves renderer null and rendering does
     * nothing. Needs container, so it runs only after setContentView.
     */
    private void addRenderer() {
        switch (SdkInitializer.getPlatform()) {
            case SdkInitializer.PLATFORM_DT:
                renderer = new DtBannerRenderer(getContext());
                break;
        }
        if( renderer != null ) {
            container.addView(renderer.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void initContentView() {
        container = (LinearLayout)setContentView(R.layout.layout_dt_banner_view);
        addRenderer();
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_BANNER;
    }

    @Override
    protected void onRender(AbsAdEntity entity) {
        // A null entity casts to null and is handled below; an entity of another class throws
        // ClassCastException.
        onRender((BannerEntity)entity);
    }

    protected void onRender(BannerEntity entity) {
        if( renderer == null ) {
            // Retries on each render while no renderer exists, so a platform set after inflation
            // still gets a renderer on a later render.
            addRenderer();
        }
        if( entity == null || renderer == null ) {
            return;
        }
        // Each render makes new listeners bound to this view and the current entity, replacing
        // those from any earlier render.
        renderer.setClickListener(new BannerClickListener(this, entity));
        renderer.setExposureListener(new BannerExposureListener(this, entity));
        renderer.render(entity);
    }
}

/*
 * Base FrameLayout for ad views. Every constructor calls initContentView, where a subclass
 * inflates its layout through setContentView. render then looks up the entity at an index in the
 * cache chosen by getAdDataType, passes it to onRender and reports the outcome to the callback.
 */
package com.elrara.dsp.dtdsp.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.cache.BannerCache;
import com.elrara.dsp.dtdsp.cache.NativeCache;
import com.elrara.dsp.dtdsp.core.SdkInitializer;

/**
 * An ad view: builds its content in the constructor and shows an entity from the cache of its
 * data type.
 */
public abstract class AbsAdView extends FrameLayout {

    public AbsAdView(Context context) {
        super(context);
        // A subclass field with an explicit initializer, even = null, is reset after this call
        // returns. View references set in initContentView must therefore live in fields without
        // initializers.
        initContentView();
    }

    public AbsAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public AbsAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    /**
     * Runs from the constructor, before the subclass's field initializers.
     */
    protected abstract void initContentView();

    protected abstract int getAdDataType();

    protected abstract void onRender(AbsAdEntity entity);

    /**
     * Inflates the layout, adds it to this view and returns its root.
     */
    protected View setContentView(int layoutId) {
        // Inflating with this as parent but attachToRoot false gives the root FrameLayout layout
        // params; addView then attaches it exactly once.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /**
     * Shows the entity at index, then reports it to the callback; with no entity there, reports
     * onRenderFail and leaves the view as it was.
     */
    public void render(int index, DspAdViewRenderCallback callback) {
        AbsAdEntity entity = getCache().getEntity(index);
        if( entity == null ) {
            callback.onRenderFail();
            return;
        }
        // onRender runs before onRenderSucc, so the views already show the entity when the
        // callback fires.
        onRender(entity);
        callback.onRenderSucc(entity);
    }

    /**
     * Banners come from BannerCache; the other data types (icon-desc, message) are native ads.
     */
    private AbsEntityCache getCache() {
        // Only the banner type is compared. Any other value, including one no subclass defines,
        // falls through to NativeCache.
        if( getAdDataType() == DspAdConfigCenter.AD_DATA_TYPE_BANNER ) {
            return BannerCache.getInstance(getContext(), SdkInitializer.getPlatform());
        }
        return NativeCache.getInstance(getContext(), SdkInitializer.getPlatform());
    }
}

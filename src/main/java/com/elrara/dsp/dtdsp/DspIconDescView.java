/*
 * Native ad view that shows an icon, a title and a description. initContentView inflates the
 * layout and keeps references to its three child views. onRender fills them from an
 * AbsNativeEntity, reports exposure through the entity, and makes the whole view clickable with a
 * listener bound to that entity.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.AbsAdView;
import com.elrara.dsp.dtdsp.util.image.ImageLoader;

public class DspIconDescView extends AbsAdView {

    private View contentView;
    private ImageView iconView;
    private TextView titleView, descView;

    public DspIconDescView(Context context) {
        super(context);
    }

    public DspIconDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspIconDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContentView() {
        contentView = setContentView(R.layout.layout_dt_icon_desc_ad_view);
        // The casts assume these ids are an ImageView and TextViews in the layout; otherwise
        // inflation fails with ClassCastException.
        iconView = (ImageView)contentView.findViewById(R.id.dt_icon_desc_img_picture);
        titleView = (TextView)contentView.findViewById(R.id.dt_icon_desc_title_txt);
        descView = (TextView)contentView.findViewById(R.id.dt_icon_desc_txt);
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_ICON_DESC;
    }

    @Override
    protected void onRender(AbsAdEntity entity) {
        // A null entity casts to null and returns early; an entity that is not an AbsNativeEntity
        // throws ClassCastException.
        onRender((AbsNativeEntity)entity);
    }

    protected void onRender(AbsNativeEntity entity) {
        if( entity == null ) {
            return;
        }
        ImageLoader.getInstance()
                .displayImage(getContext(), entity.getIcon(), iconView);
        titleView.setText(entity.getTitle());
        descView.setText(entity.getDesc());
        // Runs on every render call, after the content is set, so rendering again reports exposure
        // again.
        entity.onExposured(this);
        // Replaces any earlier listener, so a re-render rebinds clicks to the new entity.
        setOnClickListener(new IconDescClickListener(this, entity));
    }

}

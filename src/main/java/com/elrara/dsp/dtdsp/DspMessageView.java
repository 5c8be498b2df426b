/*
 * Native ad view in message style, showing a description, an action-button label and a picture.
 * initContentView inflates the layout, keeps the three child views, then queues PicPostRunnable on
 * the picture view. onRender fills the views from an AbsNativeEntity, reports exposure and binds a
 * click listener for the whole view to that entity.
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

public class DspMessageView extends AbsAdView {

    private View contentView;
    private TextView descView, actionButton;
    ImageView picView;

    public DspMessageView(Context context) {
        super(context);
    }

    public DspMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContentView() {
        contentView = setContentView(R.layout.layout_dt_message_view);
        descView = (TextView)contentView.findViewById(R.id.dt_message_view_desc);
        actionButton = (TextView)contentView.findViewById(R.id.dt_message_view_action_btn);
        picView = (ImageView)contentView.findViewById(R.id.dt_message_view_img_picture);
        // Must follow the findViewById calls, because postInit dereferences picView.
        postInit();
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_MESSAGE;
    }

    @Override
    protected void onRender(AbsAdEntity entity) {
        // A null entity casts to null and returns early; any non-native entity throws
        // ClassCastException.
        onRender((AbsNativeEntity)entity);
    }

    protected void onRender(AbsNativeEntity entity) {
        if( entity == null ) {
            return;
        }
        actionButton.setText(entity.getBtnText());
        descView.setText(entity.getDesc());
        ImageLoader.getInstance()
                .displayImage(getContext(), entity.getPic(), picView);
        // Called on every render, so each re-render reports exposure again.
        entity.onExposured(this);
        setOnClickListener(new MessageClickListener(this, entity));
    }

    private void postInit() {
        // View.post runs the runnable later on the UI thread rather than during inflation. If the
        // view is not yet attached, it waits until the view is attached.
        picView.post(new PicPostRunnable(this));
    }

}

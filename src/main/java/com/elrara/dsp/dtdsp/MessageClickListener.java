/*
 * Sends a click on the message ad to its entity. DspMessageView is the view whose context starts
 * the link's activity.
 */
package com.elrara.dsp.dtdsp;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;

/**
 * A click on the message ad opens its link.
 */
class MessageClickListener implements View.OnClickListener {

    final DspMessageView adView;
    final AbsNativeEntity entity;

    MessageClickListener(DspMessageView adView, AbsNativeEntity entity) {
        this.adView = adView;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        entity.onClicked(adView);
    }
}

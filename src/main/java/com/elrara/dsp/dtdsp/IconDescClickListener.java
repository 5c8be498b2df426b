/*
 * Sends a click on the icon-desc ad to its entity. DspIconDescView is the view whose context
 * starts the link's activity.
 */
package com.elrara.dsp.dtdsp;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;

/**
 * A click on the icon-desc ad opens its link.
 */
class IconDescClickListener implements View.OnClickListener {

    final DspIconDescView adView;
    final AbsNativeEntity entity;

    IconDescClickListener(DspIconDescView adView, AbsNativeEntity entity) {
        this.adView = adView;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        entity.onClicked(adView);
    }
}

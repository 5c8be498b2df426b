/*
 * Forwards a click on the banner to its BannerEntity. The DspBannerView is passed along so the
 * entity starts the link's activity from that view's context.
 */
package com.elrara.dsp.dtdsp;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

/**
 * A click on the banner opens its link.
 */
class BannerClickListener implements View.OnClickListener {

    final DspBannerView bannerView;
    final BannerEntity entity;

    BannerClickListener(DspBannerView bannerView, BannerEntity entity) {
        this.bannerView = bannerView;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        entity.onClicked(bannerView);
    }
}

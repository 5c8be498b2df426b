/*
 * Bridges the renderer's exposure event to BannerEntity.onExposured. The DspBannerView supplies
 * the context for the report request.
 */
package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.renderer.AdRenderer;

/**
 * Reports the shown banner's exposure.
 */
class BannerExposureListener implements AdRenderer.ExposureListener {

    final DspBannerView bannerView;
    final BannerEntity entity;

    BannerExposureListener(DspBannerView bannerView, BannerEntity entity) {
        this.bannerView = bannerView;
        this.entity = entity;
    }

    @Override
    public void onExposured() {
        entity.onExposured(bannerView);
    }
}

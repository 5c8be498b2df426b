/*
 * Toggles the carcalc_full_buy_ad container of FullBuyCarFragment on ad render results. It becomes
 * visible on success and GONE on failure, so no empty space remains.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class FullBuyAdCallback implements DspAdViewRenderCallback {
    final FullBuyCarFragment fragment;

    FullBuyAdCallback(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    public void showAd(AbsNativeEntity baseEntity) {
        fragment.rootView.findViewById(R.id.carcalc_full_buy_ad)
            .setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail() {
        fragment.rootView.findViewById(R.id.carcalc_full_buy_ad)
            .setVisibility(View.GONE);
    }

    @Override
    public void onRenderSucc(AbsAdEntity baseEntity) {
        // The entity must be an AbsNativeEntity or this cast throws. showAd does not read it and
        // only changes the container's visibility.
        showAd((AbsNativeEntity) baseEntity);
    }
}

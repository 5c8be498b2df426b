/*
 * Shows or hides the bottom ad container of FullBuyCarFragment according to the ad render result.
 * Success makes the container visible, and failure sets it to GONE so it takes no layout space.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class BottomAdCallback implements DspAdViewRenderCallback {
    final FullBuyCarFragment fragment;

    BottomAdCallback(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view is looked up in fragment.rootView when the callback runs, so the fragment's view
     * must already exist when the ad renders. The entity passed in is not used.
     */
    public void showAd(AbsNativeEntity baseEntity) {
        fragment.rootView.findViewById(R.id.full_buycar_bottom_ad_view)
            .setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail() {
        fragment.rootView.findViewById(R.id.full_buycar_bottom_ad_view)
            .setVisibility(View.GONE);
    }

    @Override
    public void onRenderSucc(AbsAdEntity baseEntity) {
        showAd((AbsNativeEntity) baseEntity);
    }
}

/*
 * Reacts to the bottom ad's render result on the loan page by toggling the visibility of the
 * fragment's bottom ad container. Both callbacks look the container up from fragment.rootView on
 * every call, so the fragment's view must still exist when rendering finishes.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

/**
 * Controls only the bottom ad container: it is hidden when rendering fails and shown when
 * rendering succeeds.
 */
class DescAdRenderCallback implements DspAdViewRenderCallback {

    /**
     * The fragment whose rootView holds the bottom ad container.
     */
    final LoanBuyCarFragment fragment;

    DescAdRenderCallback(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderSucc(AbsAdEntity entity) {
        // The cast requires the rendered entity to be an AbsNativeEntity. Any other AbsAdEntity
        // subtype throws ClassCastException.
        showAd((AbsNativeEntity) entity);
    }

    @Override
    public void onRenderFail() {
        // findViewById returns null if rootView lacks loan_buycar_bottom_ad_view, and
        // setVisibility would then throw.
        View bottomLayout = fragment.rootView.findViewById(R.id.loan_buycar_bottom_ad_view);
        bottomLayout.setVisibility(View.GONE);
    }

    public void showAd(AbsNativeEntity nativeEntity) {
        View bottomLayout = fragment.rootView.findViewById(R.id.loan_buycar_bottom_ad_view);
        bottomLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Reacts to the outcome of rendering an ad into the loan fragment. A successful render makes the
 * fragment's ad container visible, and a failed render removes the container from the layout. Both
 * cases find the container through the fragment's cached root view.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class AdRenderCallback implements DspAdViewRenderCallback {

    final LoanBuyCarFragment fragment;

    AdRenderCallback(LoanBuyCarFragment calculateFragment) {
        this.fragment = calculateFragment;
    }

    /**
     * The entity is never read; a successful render only toggles visibility.
     */
    public void showAdView(AbsNativeEntity entity) {
        fragment.rootView.findViewById(R.id.carcalc_loan_buy_ad).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail() {
        fragment.rootView.findViewById(R.id.carcalc_loan_buy_ad).setVisibility(View.GONE);
    }
    @Override
    public void onRenderSucc(AbsAdEntity absAdEntity) {
        showAdView((AbsNativeEntity) absAdEntity);
    }
}

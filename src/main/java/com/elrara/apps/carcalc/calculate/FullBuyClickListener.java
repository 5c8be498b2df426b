/*
 * Routes clicks from FullBuyCarFragment's output-volume and location fields to the fragment's
 * matching picker methods.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;

class FullBuyClickListener implements View.OnClickListener {
    final FullBuyCarFragment fragment;

    FullBuyClickListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so one instance can serve both fields. Any other id is ignored.
        switch(v.getId()) {
            case R.id.full_buycar_output_volumn_txt:
                this.fragment.pickOutputVolumn();
                break;
            case R.id.full_buycar_location_txt:
                this.fragment.pickLocation();
                break;
            default:
                break;
        }
    }
}

/*
 * Sends clicks on the fragment's location, output-volume and payment-deadline views to the
 * matching picker method on LoanBuyCarFragment.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;

class FragmentClickListener implements View.OnClickListener {

    final LoanBuyCarFragment fragment;

    FragmentClickListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Because it dispatches on view id, one instance can serve all three views; clicks from
        // any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.loan_buycar_location_txt:
                fragment.pickLocation();
                break;
            case R.id.loan_buycar_output_volumn_txt:
                fragment.pickOutputVolumn();
                break;
            case R.id.loan_buycar_payment_deadline_txt:
                fragment.pickPaymentDeadline();
                break;
        }
    }
}

/*
 * Writes the picked payment-deadline text into the fragment's deadline view and recolors it with
 * text4, the same handling the location view gets. The index is ignored.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carloan.R;

class PaymentDeadlineSelectListener implements OptionSelectListener {

    final LoanBuyCarFragment fragment;

    PaymentDeadlineSelectListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int index, String item) {
        fragment.paymentDeadlineTxt.setText(item);
        fragment.paymentDeadlineTxt.setTextColor(
                fragment.getResources().getColor(R.color.text4));
    }
}

/*
 * Puts the chosen location text into the fragment's location view and switches it to the text4
 * color. The index argument is ignored.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carloan.R;

class LocationSelectListener implements OptionSelectListener {

    final LoanBuyCarFragment fragment;

    LocationSelectListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int index, String item) {
        fragment.locationTxt.setText(item);
        fragment.locationTxt.setTextColor(fragment.getResources().getColor(R.color.text4));
    }
}

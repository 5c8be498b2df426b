/*
 * Writes the output volume chosen in the picker into the loan fragment's field and sets its text
 * color from the text4 resource; the index is ignored.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carloan.R;

class OutputVolumnSelectedCallback implements OptionSelectListener {
    
    final LoanBuyCarFragment fragment;
    
    OutputVolumnSelectedCallback(LoanBuyCarFragment loanBuyCarFragment) {
        this.fragment = loanBuyCarFragment;
    }

    @Override
    public void onOptionSelected(int index, String option) {
        fragment.outputVolumnTxt.setText(option);
        fragment.outputVolumnTxt.setTextColor(fragment.getResources().getColor(R.color.text4));
    }
}

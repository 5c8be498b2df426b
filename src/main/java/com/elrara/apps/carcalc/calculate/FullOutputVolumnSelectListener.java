/*
 * Handles a pick from the full-purchase page's output-volume options by copying the chosen text
 * into the fragment's outputVolumnTxt. Only the text is used; position plays no part.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carloan.R;

class FullOutputVolumnSelectListener implements OptionSelectListener {
    /**
     * Its outputVolumnTxt must already be bound when a pick arrives.
     */
    final FullBuyCarFragment fragment;

    FullOutputVolumnSelectListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

	/**
	 * Shows the chosen option text and switches its color to text4.
	 */
	@Override
	public void onOptionSelected(int position, String data) {
		this.fragment.outputVolumnTxt.setText(data);
		this.fragment.outputVolumnTxt.setTextColor(this.fragment.getResources().getColor(R.color.text4));
	}
}

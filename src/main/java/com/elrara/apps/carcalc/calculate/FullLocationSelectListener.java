/*
 * Handles a pick from the full-purchase page's location options by copying the chosen text into
 * the fragment's locationTxt. Only the text is used; position plays no part.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carloan.R;

class FullLocationSelectListener implements OptionSelectListener {
    /**
     * Its locationTxt must already be bound when a pick arrives.
     */
    final FullBuyCarFragment fragment;

    FullLocationSelectListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

	/**
	 * Shows the chosen option text and switches its color to text4.
	 */
	@Override
	public void onOptionSelected(int position, String data) {
		this.fragment.locationTxt.setText(data);
		this.fragment.locationTxt.setTextColor(this.fragment.getResources().getColor(R.color.text4));
	}
}

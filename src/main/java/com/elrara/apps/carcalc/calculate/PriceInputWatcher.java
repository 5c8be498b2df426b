/*
 * Keeps the full-buy price field to at most four integer digits and two decimal places. When
 * either limit is exceeded, it drops one character and shows a toast; otherwise it asks the
 * fragment to recalculate. After each trim the cursor is set at the end of the new text.
 */
package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

class PriceInputWatcher implements InputLimitListener {
    final FullBuyCarFragment fragment;

    PriceInputWatcher(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputChanged(String text, int limit) {
        if (text.contains(".")) {
            // Splits at the first dot, and decimal keeps the dot itself. For example, "12.345"
            // gives integer "12" and decimal ".345".
            String integer = text.substring(0, text.indexOf("."));
            String decimal = text.substring(text.indexOf("."));
            // The integer-digit check comes first, so an input that breaks both limits loses an
            // integer digit on this pass.
            if (integer.length() > 4) {
                // Drops the last integer digit but keeps the decimal part, so "12345.6" becomes
                // "1234.6".
                String result = integer.substring(0, integer.length() - 1);
                this.fragment.priceEdit.setText(result + decimal);
                this.fragment.priceEdit.setSelection(this.fragment.priceEdit.getText().toString().length());
                ToastUtil.show(this.fragment.getActivity(), "最大输入四位数");
            } else if (decimal.length() > 3) {
                String result = text.substring(0, text.length() - 1);
                this.fragment.priceEdit.setText(result);
                this.fragment.priceEdit.setSelection(this.fragment.priceEdit.getText().toString().length());
                ToastUtil.show(this.fragment.getActivity(), "最大输入两位小数");
            } else {
                this.fragment.onCalculate();
            }
        } else {
            // Without a dot, "12345" is cut to "1234", and four digits or fewer trigger a
            // recalculation.
            if (text.length() > 4) {
                String result = text.substring(0, text.length() - 1);
                this.fragment.priceEdit.setText(result);
                this.fragment.priceEdit.setSelection(this.fragment.priceEdit.getText().toString().length());
                ToastUtil.show(this.fragment.getActivity(), "最大输入四位数");
            } else {
                this.fragment.onCalculate();
            }
        }
    }

	/**
	 * Nothing happens when the limit is exceeded; length is enforced by trimming in onInputChanged
	 * instead.
	 */
	@Override
	public void onExceedLimit(int limit) {
		
	}
}

/*
 * Enforces the loan page's price format while the user types: at most four integer digits and two
 * decimals. onInputChanged either trims the last character and rewrites priceEdt, or calls
 * LoanBuyCarFragment.calculate() when the text fits. onExceedLimit does nothing, so this length
 * check is what limits the price.
 */
package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

class PriceInputListener implements InputLimitListener {

    /**
     * Its priceEdt is the field this listener rewrites when the input is too long.
     */
    final LoanBuyCarFragment fragment;

    PriceInputListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExceedLimit(int limit) {
    }

    @Override
    public void onInputChanged(String input, int limit) {
        // The integer part is capped at four digits and the fraction at two. An over-long edit
        // drops its last character, rewrites the field, moves the cursor to the end and skips
        // calculate().
        if (input.contains(".")) {
            // indexOf finds the first dot. In "1.2.3" the fraction part is therefore ".2.3", whose
            // length of 4 makes it lose its last character.
            String in = input.substring(0, input.indexOf("."));
            String out = input.substring(input.indexOf("."));
            // For example, 12345.6 becomes 1234.6: the last integer digit is removed and the
            // fraction is kept.
            if (in.length() > 4) {
                in = in.substring(0, in.length() - 1);
                fragment.priceEdt.setText(in + out);
                // setText moves the cursor, so setSelection puts it back at the end for further
                // typing.
                fragment.priceEdt.setSelection(fragment.priceEdt.getText().toString().length());
                ToastUtil.show(fragment.getActivity(), "最大输入四位数");
            } else {
                // out includes the dot, so a length of 3 means two decimals. For example, 12.345
                // is trimmed to 12.34.
                if (out.length() > 3) {
                    in = input.substring(0, input.length() - 1);
                    fragment.priceEdt.setText(in);
                    fragment.priceEdt.setSelection(fragment.priceEdt.getText().toString().length());
                    ToastUtil.show(fragment.getActivity(), "最大输入两位小数");
                } else {
                    // Reached with at most four integer digits and at most two decimals, such as
                    // "1234.56" or "5.".
                    fragment.calculate();
                }
            }
        } else {
            // Without a dot, "12345" becomes "1234". Only one character is dropped per call, so a
            // pasted "123456" leaves "12345" in the field.
            if (input.length() > 4) {
                input = input.substring(0, input.length() - 1);
                fragment.priceEdt.setText(input);
                fragment.priceEdt.setSelection(fragment.priceEdt.getText().toString().length());
                ToastUtil.show(fragment.getActivity(), "最大输入四位数");
            } else {
                // Empty input also arrives here, so calculate() must cope with an empty field.
                fragment.calculate();
            }
        }
    }

}

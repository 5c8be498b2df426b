/*
 * Validates the car price field when it loses focus. A lone "." or a value below 1.00 or above
 * 9999.00 shows a toast, while an empty field is skipped. The hint is blank while focused and
 * reads "0" otherwise.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.TextUtils;
import android.view.View;

import com.vanchu.libs.common.ui.ToastUtil;

class PriceFocusListener implements View.OnFocusChangeListener {

    final LoanBuyCarFragment fragment;

    PriceFocusListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.priceEdt.setHint(hasFocus ? "" : "0");
        if (!hasFocus && !TextUtils.isEmpty(fragment.priceEdt.getText())) {
            // A lone "." is caught before parsing, because Float.parseFloat rejects it.
            if (fragment.priceEdt.getText().toString().equals(".")) {
                ToastUtil.show(fragment.getActivity(), "请正确输入汽车价格");
            } else {
                float price = Float.parseFloat(fragment.priceEdt.getText().toString());
                if (price < 1.00f || price > 9999.00f) {
                    ToastUtil.show(fragment.getActivity(), "请正确输入汽车价格");
                }
            }
        }
    }
}

/*
 * Checks the full-purchase page's price field when it loses focus and shows a toast for a value
 * that cannot be a car price. It also toggles the placeholder hint on every focus change.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.TextUtils;
import android.view.View;

import com.vanchu.libs.common.ui.ToastUtil;

class FullPriceFocusListener implements View.OnFocusChangeListener {
    final FullBuyCarFragment fragment;

    FullPriceFocusListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The "0" hint shows only while unfocused. On leaving, a lone "." or a value outside 1 to 9999
     * shows a tip, but the text stays.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.fragment.priceEdit.setHint(hasFocus ? "" : "0");
        if (!hasFocus && !TextUtils.isEmpty(this.fragment.priceEdit.getText())) {
            if (this.fragment.priceEdit.getText().toString().equals(".")) {
                ToastUtil.show(this.fragment.getActivity(), "请正确输入汽车价格");
            } else {
                // Any text other than a lone dot goes straight to Float.parseFloat. For example,
                // "12.5" parses and passes, while text parseFloat rejects throws
                // NumberFormatException here.
                float price = Float.parseFloat(this.fragment.priceEdit.getText().toString());
                // The bounds are inclusive, so 1 and 9999 pass. By contrast, 0.5 and 9999.5 get
                // the toast.
                if (price < 1.0F || price > 9999.0F) {
                    ToastUtil.show(this.fragment.getActivity(), "请正确输入汽车价格");
                }
            }
        }
    }
}

/*
 * Checks the first-payment rate field when it loses focus and shows a toast if the whole number
 * entered is outside 30 to 90 inclusive. The hint is blank while focused and reads "0" otherwise.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.TextUtils;
import android.view.View;

import com.vanchu.libs.common.ui.ToastUtil;

class FirstPaymentRateFocusListener implements View.OnFocusChangeListener {

    final LoanBuyCarFragment fragment;

    FirstPaymentRateFocusListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.firstPaymentRateEdt.setHint(hasFocus ? "" : "0");
        if (!hasFocus && !TextUtils.isEmpty(fragment.firstPaymentRateEdt.getText())) {
            int rate = Integer.parseInt(fragment.firstPaymentRateEdt.getText().toString());
            // For example, 25 or 95 show the toast, while 30 and 90 pass silently.
            if (rate < 30 || rate > 90) {
                ToastUtil.show(fragment.getActivity(), "请正确输入首付比例");
            }
        }
    }
}

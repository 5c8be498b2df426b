/*
 * Checks the seat count when its field loses focus and shows a toast if the value lies outside 2
 * to 50, the same range validateInput enforces. The text is left as typed.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.TextUtils;
import android.view.View;

import com.vanchu.libs.common.ui.ToastUtil;

class SeatCountFocusListener implements View.OnFocusChangeListener {
    final LoanBuyCarFragment fragment;

    SeatCountFocusListener(LoanBuyCarFragment loanBuyCarFragment)  {
        this.fragment = loanBuyCarFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Empty text is skipped, so leaving the field blank shows nothing.
            if (!TextUtils.isEmpty(fragment.seatCountEdt.getText())) {
                int seatCount = Integer.parseInt(fragment.seatCountEdt.getText().toString());
                if (seatCount < 2 || seatCount > 50) {
                    ToastUtil.show(fragment.getActivity(), "请正确输入车座量");
                }
            }
        }
    }
}

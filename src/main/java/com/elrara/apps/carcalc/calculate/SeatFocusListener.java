/*
 * Checks the seat count when its field loses focus, and shows a toast warning when the count falls
 * outside 2 to 50.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.TextUtils;
import android.view.View;

import com.vanchu.libs.common.ui.ToastUtil;

class SeatFocusListener implements View.OnFocusChangeListener {
    final FullBuyCarFragment fragment;

    SeatFocusListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // An empty field is skipped, and an out-of-range value is only warned about, not
        // corrected. For example, 1 or 51 warns, while 2 and 50 pass.
        if (!hasFocus && !TextUtils.isEmpty(this.fragment.seatCountEdit.getText())) {
            int seatCount = Integer.parseInt(this.fragment.seatCountEdit.getText().toString());
            if (seatCount < 2 || seatCount > 50) {
                ToastUtil.show(this.fragment.getActivity(), "请正确输入车座量");
            }
        }
    }
}

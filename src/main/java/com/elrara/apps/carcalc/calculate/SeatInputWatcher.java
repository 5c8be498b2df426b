/*
 * Connects the full-purchase page's seat field to the calculation. Every accepted change calls
 * FullBuyCarFragment.onCalculate, and input beyond the field's limit shows a toast.
 */
package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

class SeatInputWatcher implements InputLimitListener {
    final FullBuyCarFragment fragment;

    SeatInputWatcher(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Recalculates on every change; exceeding the limit only shows a tip.
     */
    @Override
    public void onInputChanged(String text, int limit) {
        fragment.onCalculate();
    }

	@Override
	public void onExceedLimit(int limit) {
		// Only the tip appears here; recalculation is left to onInputChanged.
		ToastUtil.show(this.fragment.getActivity(), "超出不能输入");
	}
}

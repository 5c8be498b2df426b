package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

class VolumeInputWatcher implements InputLimitListener {
    final FullBuyCarFragment fragment;

    VolumeInputWatcher(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Recalculates on every change; exceeding the limit only shows a tip.
     */
    @Override
    public void onInputChanged(String str, int size) {
        fragment.onCalculate();
    }

	@Override
	public void onExceedLimit(int step) {
		ToastUtil.show(this.fragment.getActivity(), "超出不能输入");
	}
}

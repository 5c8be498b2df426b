package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

/**
 * Unlike PriceInputWatcher, this does no length checks and recalculates on every onInputChanged
 * call.
 */
class PriceLimitCallback implements InputLimitListener {

    final LoanBuyCarFragment fragment;

    PriceLimitCallback(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExceedLimit(int limit) {
        ToastUtil.show(fragment.getActivity(), "超出不能输入");
    }

    @Override
    public void onInputChanged(String input, int limit) {
        fragment.calculate();
    }

}

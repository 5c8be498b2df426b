/*
 * Receives callbacks from the seat count's input-limit watcher. Exceeding the limit shows a toast,
 * and every accepted change reruns the fragment's full calculation.
 */
package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.InputLimitListener;
import com.vanchu.libs.common.ui.ToastUtil;

class SeatCountInputListener implements InputLimitListener {

    final LoanBuyCarFragment fragment;

    SeatCountInputListener(LoanBuyCarFragment loanBuyCarFragment) {
        this.fragment = loanBuyCarFragment;
    }

    @Override
    public void onExceedLimit(int limit) {
        ToastUtil.show(fragment.getActivity(), "超出不能输入");
    }
    
    @Override
    public void onInputChanged(String text, int limit) {
        // Recalculating on each change keeps the results in step with typing; incomplete input
        // just clears them.
        fragment.calculate();
    }
}

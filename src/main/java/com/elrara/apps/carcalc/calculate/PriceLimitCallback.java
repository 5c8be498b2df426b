package com.elrara.apps.carcalc.calculate;

import com.vanchu.libs.common.ui.c;
import com.vanchu.libs.common.ui.d;

/**
 * Unlike PriceInputWatcher, this does no length checks and recalculates on every a(String, int)
 * call.
 */
class PriceLimitCallback implements c {

    final LoanBuyCarFragment fragment;

    PriceLimitCallback(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int num) {
        d.a(fragment.g(), "超出不能输入");
    }

    @Override
    public void a(String input, int textKind) {
        fragment.calculate();
    }

}

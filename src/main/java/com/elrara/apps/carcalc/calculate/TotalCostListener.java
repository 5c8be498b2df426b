/*
 * Shows each result's total cost, formatted by PriceFormatter, in the fragment's total text. A
 * null result from a cleared panel shows 0.00.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carcalc.calculate.format.PriceFormatter;

class TotalCostListener implements CalculateListener {
    final FullBuyCarFragment fragment;

    TotalCostListener(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalculated(CalculateEntity entity) {
        this.fragment.totalCostTxt.setText(entity != null ? 
                PriceFormatter.format(entity.getTotalCost()) : "0.00");
    }
}

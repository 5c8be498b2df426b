/*
 * Writes a calculation result into the fragment's four text views: down payment total, monthly
 * payment, gross interest and total cost. A non-null result goes through a CostCalculator built
 * from the fragment's activity, which also stores the gross interest back on the result. A null
 * result resets every view to zero text.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carcalc.calculate.formula.CostCalculator;

class CalculateResultListener implements CalculateListener {

    final LoanBuyCarFragment fragment;

    CalculateResultListener(LoanBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalculated(CalculateEntity result) {
        if (null != result) {
            CostCalculator calculator = new CostCalculator(fragment.getActivity());
            fragment.firstPaymentTotalTxt.setText(PriceFormatter.format(
                    calculator.getDownPaymentTotal(fragment.carInfo, result)));
            fragment.paymentPerMonthTxt.setText(PriceFormatter.format(
                    calculator.getMonthlyPayment(fragment.carInfo)));
            // Stores the gross interest on the result before it is read back for display, so the
            // shown figure and the result hold the same value; the total cost is shown as the
            // result already has it.
            result.setGrossInterest(calculator.getGrossInterest(fragment.carInfo, result));
            fragment.grossInterestTxt.setText("比全款购车多花费：" + PriceFormatter.format(
                    result.getGrossInterest()));
            fragment.totalCostTxt.setText(PriceFormatter.format(result.getTotalCost()));
        } else {
            fragment.firstPaymentTotalTxt.setText("0.00");
            fragment.paymentPerMonthTxt.setText("0.00");
            fragment.grossInterestTxt.setText("比全款购车多花费：0");
            fragment.totalCostTxt.setText("0.00");
        }
    }
}

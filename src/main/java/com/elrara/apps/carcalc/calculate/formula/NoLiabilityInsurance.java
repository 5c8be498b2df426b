package com.elrara.apps.carcalc.calculate.formula;

/**
 * 20% of the amount passed in: 1000 gives 200.
 */
public class NoLiabilityInsurance {
    public static int calculate(int price) {
        return Math.round(price * 0.2f);
    }
}

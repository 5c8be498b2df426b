package com.elrara.apps.carcalc.calculate.formula;

/**
 * 20% of the third-party premium: 1000 gives 200.
 */
public class NoLiabilityInsurance {
    public static int calculate(int thirdPartyInsurance) {
        return Math.round(thirdPartyInsurance * 0.2f);
    }
}

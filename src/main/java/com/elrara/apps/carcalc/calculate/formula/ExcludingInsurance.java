/*
 * Returns 20% of the third-party plus car-loss premiums: 1000 and 2400 give 680.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class ExcludingInsurance {
    public static int calculate(int thirdPartyInsurance, int carLossInsurance) {
        return Math.round((thirdPartyInsurance+carLossInsurance)*0.2f);
    }
}

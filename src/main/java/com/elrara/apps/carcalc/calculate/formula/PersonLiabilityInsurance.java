/*
 * Adds one seat's rate to a lower rate for each extra seat. For example, 10000 with 5 seats gives
 * 42 + 108 = 150.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class PersonLiabilityInsurance {
    public static int calculate(int insuredAmount, int seatCount) {
        return (seatCount < 6) ? Math.round(0.0042f * insuredAmount + 0.0027f * insuredAmount * (seatCount - 1)) : Math.round(0.0040f * insuredAmount + 0.0026f * insuredAmount * (seatCount - 1));
    }
}

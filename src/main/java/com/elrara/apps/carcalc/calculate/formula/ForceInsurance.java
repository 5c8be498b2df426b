/*
 * Returns a flat premium by seat count: 950 below six seats, 1100 from six up.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class ForceInsurance {
    public static int calculate(int seatCount) {
        return seatCount < 6 ? 950 : 1100;
    }
}

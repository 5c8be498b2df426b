/*
 * Returns 0.25% of the car price, rounded: 200000 gives 500.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class BurnLossInsurance {
    public static int calculate(int carPrice) {
        return Math.round(carPrice * 0.0025f);
    }
}

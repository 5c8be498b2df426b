/*
 * Returns 1.2% of the car price, rounded: 200000 gives 2400.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class CarLossInsurance {
    public static int calculate(int carPrice) {
        return Math.round(carPrice * 0.012f);
    }
}

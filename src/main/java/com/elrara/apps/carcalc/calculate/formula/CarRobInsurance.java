/*
 * Returns 1% of the car price, rounded: 200000 gives 2000.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class CarRobInsurance {
    public static int calculate(int carPrice) {
        return Math.round(carPrice * 0.01f);
    }
}

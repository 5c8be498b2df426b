/*
 * Always returns the fixed license cost of 500; it takes no inputs.
 */
package com.elrara.apps.carcalc.calculate.formula;

public class LicenseCost {
    public static int calculate() {
        return 500;
    }
}

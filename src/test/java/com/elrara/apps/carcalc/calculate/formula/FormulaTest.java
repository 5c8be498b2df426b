/*
 * Checks CostCalculator's tax and insurance figures directly, using as its context an Activity
 * that is built but never started.
 */
package com.elrara.apps.carcalc.calculate.formula;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Figures the pages' cars in FullBuyCarTest do not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulaTest {

    @Test
    public void figures() {
        CostCalculator calculator = new CostCalculator(Robolectric.buildActivity(Activity.class).get());
        // 117000 / 1.17 * 10%, halved for the first two output volumes only
        assertEquals(5000, calculator.getPurchaseTax(117000, "1.0L(含)以下"));
        // The same 117000 under a larger output volume pays the full 10000.
        assertEquals(10000, calculator.getPurchaseTax(117000, "1.6-2.0L(含)"));
        // A location the calculator does not know yields no vehicle tax.
        assertEquals(0, calculator.getVehicleTax("1.6-2.0L(含)", "火星"));
        // 10000 per seat from 6 seats: 40 + 5 × 26
        assertEquals(170, calculator.getPersonLiabilityInsurance(0, 6));
        assertEquals(760, calculator.getScratchInsurance(2));
    }
}

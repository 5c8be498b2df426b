/*
 * Formats an amount in three-digit groups with no decimals, e.g. 123456.7 becomes 123,457.
 */
package com.elrara.apps.carcalc.calculate.format;

import java.text.DecimalFormat;

public class PriceFormatter {
    public static String format(double price) {
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(price);
    }
}

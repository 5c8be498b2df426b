/*
 * Static helper for day counts between millisecond timestamps.
 */
package com.elrara.libs.util;

/**
 * Date arithmetic on millisecond times.
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Whole days from fromMillis to toMillis, rounded down; 30 days and 23 hours give 30.
     */
    public static int daysBetween(long fromMillis, long toMillis) {
        // Integer division rounds toward zero, so a negative span does too; minus 36 hours gives
        // -1.
        return (int) ((toMillis - fromMillis) / DAY_MILLIS);
    }
}

/*
 * Default rates used until the settings answer overrides them. rate1 is the one-year term and
 * rate5 the five-year term.
 */
package com.elrara.apps.carcalc.config;

/**
 * Yearly loan rates for terms of 1 to 5 years, in 1/10000: 435 is 4.35%.
 */
public class RateTable {
    public int rate1 = 435;
    public int rate2 = 475;
    public int rate3 = 475;
    public int rate4 = 475;
    public int rate5 = 475;
}

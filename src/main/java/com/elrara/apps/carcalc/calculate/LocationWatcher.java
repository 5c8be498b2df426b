/*
 * Inherits OutputVolumnWatcher as is, so every edit of the location field triggers
 * LoanBuyCarFragment.calculate().
 */
package com.elrara.apps.carcalc.calculate;

/**
 * Recalculates once a picked location has been written into the field.
 */
class LocationWatcher extends OutputVolumnWatcher {

    LocationWatcher(LoanBuyCarFragment fragment) {
        super(fragment);
    }
}

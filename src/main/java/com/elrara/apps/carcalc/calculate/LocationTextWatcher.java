/*
 * Reuses OutputVolumnTextWatcher unchanged, so any edit of the location field calls
 * FullBuyCarFragment.onCalculate.
 */
package com.elrara.apps.carcalc.calculate;

/**
 * Recalculates once a picked location has been written into the field.
 */
class LocationTextWatcher extends OutputVolumnTextWatcher {

    LocationTextWatcher(FullBuyCarFragment fragment) {
        super(fragment);
    }
}

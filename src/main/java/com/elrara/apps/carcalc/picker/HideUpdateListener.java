/*
 * Identical to ShowUpdateListener; the direction comes only from the values the animator runs
 * through.
 */
package com.elrara.apps.carcalc.picker;

/**
 * Undims the activity's window as the picker closes; the animation runs from 0.5 back to 1.0.
 */
class HideUpdateListener extends ShowUpdateListener {

    HideUpdateListener(PickerPopup popup) {
        super(popup);
    }
}

/*
 * Receives the wheel index chosen when a PickerPopup is confirmed.
 */
package com.elrara.apps.carcalc.picker;

public interface PickerCallback {

    void onItemSelected(int index);
}

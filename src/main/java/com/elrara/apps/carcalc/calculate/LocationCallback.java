/*
 * Turns a picker's selected index into the text at that index in the option list given at
 * construction, then passes both to an OptionSelectListener.
 */
package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

class LocationCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    LocationCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (null != listener) {
            // The index is used directly, so the list must hold the picker's entries in the same
            // order. When the listener is null, the selection does nothing.
            listener.onOptionSelected(index, options.get(index));
        }
    }
}

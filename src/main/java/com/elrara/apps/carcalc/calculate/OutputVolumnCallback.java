/*
 * The option list given at construction supplies the text for each picked index, so it must list
 * the picker's entries in the same order.
 */
package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Passes the picked index and its option to the listener.
 */
class OutputVolumnCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    OutputVolumnCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        // A null listener turns a selection into a no-op.
        if (null != listener) {
            listener.onOptionSelected(index, options.get(index));
        }
    }
}

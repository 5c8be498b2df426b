package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Passes the picked index and its option to the listener. The options list must hold Strings, or
 * the cast fails.
 */
class OutputVolumnCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List options;

    OutputVolumnCallback(CalculateActions actions, OptionSelectListener listener, List options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemSelected(int index) {
        if (null != listener) {
            listener.onOptionSelected(index, (String) options.get(index));
        }
    }
}

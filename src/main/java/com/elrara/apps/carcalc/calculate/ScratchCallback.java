package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Forwards the picked position and options.get(index), cast to String, to the listener. Nothing
 * happens when the listener is null.
 */
class ScratchCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List options;

    ScratchCallback(CalculateActions actions, OptionSelectListener listener, List options) {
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

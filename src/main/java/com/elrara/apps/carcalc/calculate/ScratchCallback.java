package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Forwards the picked position and options.get(index) to the listener. Nothing happens when the
 * listener is null.
 */
class ScratchCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    ScratchCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (null != listener) {
            listener.onOptionSelected(index, options.get(index));
        }
    }
}

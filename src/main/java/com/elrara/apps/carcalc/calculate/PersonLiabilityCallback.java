package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Hands the chosen index and its option text to the listener. A null listener is skipped.
 */
class PersonLiabilityCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    PersonLiabilityCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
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

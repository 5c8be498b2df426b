package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Hands the chosen index and its option text to the listener. The options must be Strings, and a
 * null listener is skipped.
 */
class PersonLiabilityCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List options;

    PersonLiabilityCallback(CalculateActions actions, OptionSelectListener listener, List options) {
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

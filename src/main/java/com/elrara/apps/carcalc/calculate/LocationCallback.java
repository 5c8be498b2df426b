package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

/**
 * Forwards the picked index and options.get(index) to the listener. If the listener is null, the
 * selection is ignored.
 */
class LocationCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List options;

    LocationCallback(CalculateActions actions, OptionSelectListener listener, List options) {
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

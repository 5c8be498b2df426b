/*
 * Forwards a picker selection to the listener as the index plus the matching entry from the
 * options list passed in. With no listener, the selection is dropped.
 */
package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

class ThirdPartyCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    ThirdPartyCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (null != listener) {
            // The index must be valid for options, which is read at the moment of selection.
            listener.onOptionSelected(index, options.get(index));
        }
    }
}

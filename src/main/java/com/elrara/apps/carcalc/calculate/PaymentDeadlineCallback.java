/*
 * Turns a payment-deadline picker index into its option text and forwards both to the listener.
 * Nothing happens when no listener was given.
 */
package com.elrara.apps.carcalc.calculate;

import java.util.List;

import com.elrara.apps.carcalc.picker.PickerCallback;

class PaymentDeadlineCallback implements PickerCallback {

    final CalculateActions actions;
    final OptionSelectListener listener;
    final List<String> options;

    PaymentDeadlineCallback(CalculateActions actions, OptionSelectListener listener, List<String> options) {
        this.actions = actions;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (null != listener) {
            // The index goes straight into options.get, so the list must match the picker's
            // entries in order.
            listener.onOptionSelected(index, options.get(index));
        }
    }
}

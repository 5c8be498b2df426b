/*
 * Triggers FullBuyCarFragment's recalculation after any text change in the field it watches. The
 * before and during hooks are empty, so only the finished text matters.
 */
package com.elrara.apps.carcalc.calculate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recalculates once a picked output volume has been written into the field.
 */
class OutputVolumnTextWatcher implements TextWatcher {
    final FullBuyCarFragment fragment;

    OutputVolumnTextWatcher(FullBuyCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This also runs after programmatic setText, so the calculation always sees the field's
        // final content.
        fragment.onCalculate();
    }
}

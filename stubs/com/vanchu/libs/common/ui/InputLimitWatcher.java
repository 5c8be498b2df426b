// Stand-in for the vanchu common library's InputLimitWatcher, written from its callers in this
// project.
package com.vanchu.libs.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText at most maxLength characters long and reports each change to the listener.
 * Changes made while the listener (or this watcher) is handling a change, such as a listener's own
 * setText on the same field, are not reported again.
 */
public class InputLimitWatcher implements TextWatcher {

    private EditText edit;
    private int maxLength;
    private InputLimitListener listener;
    private boolean handling;

    public InputLimitWatcher(EditText edit, int maxLength, InputLimitListener listener) {
        this.edit = edit;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Text longer than maxLength is cut back to maxLength, with the cursor at its end, and the
     * listener gets onExceedLimit; any other text goes to onInputChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (handling) {
            return;
        }
        handling = true;
        String text = s.toString();
        if (text.length() > maxLength) {
            edit.setText(text.substring(0, maxLength));
            edit.setSelection(edit.getText().length());
            listener.onExceedLimit(maxLength);
        } else {
            listener.onInputChanged(text, maxLength);
        }
        handling = false;
    }
}

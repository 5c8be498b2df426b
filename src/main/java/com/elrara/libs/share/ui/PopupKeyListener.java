/*
 * Key handler on the popup's view.
 */
package com.elrara.libs.share.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key dismisses the popup.
 */
class PopupKeyListener implements View.OnKeyListener {
    final SharePopup popup;

    PopupKeyListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The boolean from dismiss becomes the consumed flag, so the back key passes on when
            // dismiss reports false.
            return popup.dismiss();
        }
        // Other keys are not consumed and go on to the next handler.
        return false;
    }
}

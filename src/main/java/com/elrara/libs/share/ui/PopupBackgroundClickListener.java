/*
 * Handles taps on the popup's full-screen background by calling the popup's dismiss and ignoring
 * the boolean it returns.
 */
package com.elrara.libs.share.ui;

import android.view.View;

/**
 * A tap outside the panel, on the popup's full-screen background, dismisses the popup.
 */
class PopupBackgroundClickListener implements View.OnClickListener {
    final SharePopup popup;

    PopupBackgroundClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

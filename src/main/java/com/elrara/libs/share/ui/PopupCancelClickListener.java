/*
 * Click handler for the cancel button, doing the same as a background tap: it calls dismiss and
 * drops its result.
 */
package com.elrara.libs.share.ui;

import android.view.View;

/**
 * The cancel button dismisses the popup.
 */
class PopupCancelClickListener implements View.OnClickListener {
    final SharePopup popup;

    PopupCancelClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

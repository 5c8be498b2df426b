/*
 * Runs the popup's fade-out from the window's own dismiss event, so no close path has to call
 * fadeOut itself.
 */
package com.elrara.libs.share.ui;

import android.widget.PopupWindow;

/**
 * However the window closes (cancel, a tap on the background or the back key), the screen is
 * undimmed.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SharePopup popup;

    PopupDismissListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.fadeOut();
    }
}

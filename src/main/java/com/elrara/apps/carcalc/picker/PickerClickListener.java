/*
 * Routes clicks from the picker's cancel and confirm texts to the popup: cancel only dismisses,
 * confirm reports the selection and then dismisses.
 */
package com.elrara.apps.carcalc.picker;

import android.view.View;

import com.elrara.apps.carloan.R;

class PickerClickListener implements View.OnClickListener {

    final PickerPopup popup;

    PickerClickListener(PickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.picker_cancel_txt:
                popup.dismiss();
                break;
            case R.id.picker_confirm_txt:
                popup.confirm();
                break;
        }
    }
}

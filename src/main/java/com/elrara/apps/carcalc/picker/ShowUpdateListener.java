/*
 * Copies each animation frame's value into the alpha of the popup activity's window. The animator
 * must produce Float values, or the cast throws ClassCastException.
 */
package com.elrara.apps.carcalc.picker;

import android.view.WindowManager;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Dims the activity's window with the animated alpha while the picker opens.
 */
class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PickerPopup popup;

    ShowUpdateListener(PickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The attributes are changed and then written back with setAttributes, which makes the
        // window apply the new alpha.
        WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
        params.alpha = (Float) animation.getAnimatedValue();
        popup.activity.getWindow().setAttributes(params);
    }
}

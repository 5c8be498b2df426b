/*
 * Update listener that copies each animated value into the window's alpha.
 */
package com.elrara.libs.share.ui;

import android.view.WindowManager;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Sets the activity window's alpha to the animated value, dimming the activity behind the popup.
 */
class PopupAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final SharePopup popup;

    PopupAlphaListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The attributes are read, changed and written back, because the window applies new layout
        // params only through setAttributes.
        WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
        // The animator must yield Float values, or this cast fails; 1 is fully opaque and lower
        // values are more see-through.
        params.alpha = (Float) animation.getAnimatedValue();
        popup.activity.getWindow().setAttributes(params);
    }
}

/*
 * Shows a bottom-anchored popup holding a wheel of string items with cancel and confirm texts
 * above it. The constructor builds everything at once: the header inflates the layout, the wheel
 * is bound to a PickerWheelAdapter over the given list, and the window is sized and styled. A
 * caller sets the callback and optionally a start index, then calls show. Confirming passes the
 * wheel's current position to the callback and dismisses. Each show and dismiss also runs a 200 ms
 * value animation whose frames go to the Show or Hide update listener.
 */
package com.elrara.apps.carcalc.picker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.carcalc.picker.adapter.PickerWheelAdapter;
import com.elrara.apps.carloan.R;
import com.nineoldandroids.animation.ValueAnimator;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.List;

public class PickerPopup extends PopupWindow{

    Activity activity;
    private PickerCallback callback;
    private WheelView wheelView;
    private TextView confirmText;
    private TextView cancelText;
    private List items;

    private View contentView;

    private int currentIndex = 0;

    private PickerClickListener clickListener;

    public PickerPopup(Activity activity, List items) {
        super(activity);
        this.activity = activity;
        this.items = items;
        initViews();
    }

    /**
     * The order matters: initHeader inflates contentView, which initWheel searches and initWindow
     * installs, so calling either first would hit a null view.
     */
    private void initViews() {
        initHeader();
        initWheel();
        initWindow();
    }

    private void initHeader() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_picker, null);
        cancelText = (TextView) contentView.findViewById(R.id.picker_cancel_txt);
        confirmText = (TextView) contentView.findViewById(R.id.picker_confirm_txt);

        clickListener = new PickerClickListener(this);
        cancelText.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);
    }

    private void initWheel(){
        wheelView = (WheelView) contentView.findViewById(R.id.picker_wheel);
        wheelView.setAdapter(new PickerWheelAdapter(items));
        // At construction currentIndex is still 0, because setCurrentIndex can only be called
        // after the constructor returns; show applies the real start index.
        wheelView.setCurrentItem(currentIndex);
    }

    private void initWindow() {
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        // Giving the window a background drawable is what lets PopupWindow treat touches outside
        // it as a dismiss when outside-touchable is on.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.popupwindow_share);

        setContentView(contentView);
    }

    /**
     * Reports the wheel's live position, not currentIndex, so the callback gets what the user
     * scrolled to; with no callback set it only dismisses.
     */
    final void confirm() {
        if (null != callback) {
            callback.onItemSelected(wheelView.getCurrentItem());
        }

        dismiss();
    }

    private void showAnimation() {
        // Animates from 1.0 down to 0.5 over 200 ms, and hideAnimation runs the same range in
        // reverse, each frame going to the update listener.
        ValueAnimator animator =  ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ShowUpdateListener(this));
        animator.start();
    }

    private void hideAnimation() {
        ValueAnimator animator =  ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new HideUpdateListener(this));
        animator.start();
    }

    public void show(){
        // Resets the wheel to the stored index on every show, so a position scrolled to but not
        // confirmed is not kept; confirm does not change currentIndex either.
        wheelView.setCurrentItem(currentIndex);
        update();
        super.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        showAnimation();
    }

    @Override
    public void dismiss(){
        // Cancel and confirm both end here, so the reverse animation runs whichever way the popup
        // closes through this method.
        super.dismiss();
        hideAnimation();
    }

    /**
     * Negative values are ignored and the old index kept; there is no upper bound check against
     * the item count.
     */
    public void setCurrentIndex(int currentIndex) {
        if (currentIndex >= 0) {
            this.currentIndex = currentIndex;
        }
    }

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs the wheel built in the constructor, so it can be called any time after construction.
     */
    public void setCyclic(boolean cyclic) {
        wheelView.setCyclic(cyclic);
    }

}

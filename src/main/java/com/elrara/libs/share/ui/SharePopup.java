/*
 * Shows a full-screen PopupWindow with a title, a grid of share platforms and a cancel button, and
 * passes the chosen platform to its own listener before closing. The constructor inflates the
 * layout, binds the grid and cancel button, and creates the window. show then places the window at
 * the bottom and animates an alpha value from 1.0 to 0.5, and fadeOut runs the reverse. Background
 * taps, the cancel button, keys and dismissal go to small listener classes that each hold this
 * popup. The visible flag follows the last show or dismiss call, not the window's own state.
 */
package com.elrara.libs.share.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.share.platform.SharePlatform;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

public class SharePopup implements ShareActionListener {
    private View contentView;
    Activity activity;
    private ShareActionListener listener;
    private List platforms;
    private int columns;
    private PopupWindow window;
    private boolean visible;
    String position;

    public SharePopup(Activity activity, List platforms, int columns, String position) {
        this.activity = activity;
        this.platforms = platforms;
        this.columns = columns;
        this.position = position;
        setup();
    }

    private void setup() {
        createContentView();
        bindGrid();
        bindCancelButton();
        createWindow();

        // Dimming applies only when the activity is not finishing and the content view's params
        // are WindowManager.LayoutParams. In that case half dim is pushed through
        // updateViewLayout.
        if (!activity.isFinishing()) {
            WindowManager windowManager = activity.getWindowManager();

            if (contentView.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) contentView.getLayoutParams();
                params.dimAmount = 0.5f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                windowManager.updateViewLayout(contentView, params);
            }
        }
    }

    private void createWindow() {
        // MATCH_PARENT on both sides, so the window covers the screen. Focusable windows
        // and views let PopupKeyListener receive key events.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Together with the focusable flag passed to the constructor, this lets touches outside
        // the window's content reach the window's own outside handling.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(null);
        window.setAnimationStyle(R.style.popupwindow_share);
        // The window also closes itself on the back key, so the fade-out runs when it is dismissed.
        window.setOnDismissListener(new PopupDismissListener(this));

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The view must be focusable in touch mode as well, or key events would not reach
        // PopupKeyListener after the user has touched the screen.
        contentView.setOnKeyListener(new PopupKeyListener(this));
    }

    private void createContentView() {
        // Taps on the content view that no child view consumes go to PopupBackgroundClickListener.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_share, null);
        contentView.setOnClickListener(new PopupBackgroundClickListener(this));
    }

    private void bindCancelButton() {
        Button cancelBtn = (Button) contentView.findViewById(R.id.popwindow_share_cancel);
        cancelBtn.setOnClickListener(new PopupCancelClickListener(this));
    }

    private void bindGrid() {
        GridView grid = (GridView) contentView.findViewById(R.id.popwindow_share_gridview);
        // A fully transparent selector removes the grid's default highlight on touch.
        grid.setSelector(new ColorDrawable(0));
        grid.setNumColumns(columns);

        PlatformGridAdapter adapter = new PlatformGridAdapter(activity, platforms);
        // Platform choices therefore pass through onPlatformSelected here before reaching the
        // listener given to setListener.
        adapter.setListener(this);
        grid.setAdapter(adapter);
    }

    private void fadeIn() {
        // Example: show takes the value from 1.0 down to 0.5 over 200 ms on an accelerating curve,
        // and fadeOut takes it from 0.5 back to 1.0.
        animateAlpha(1.0f, 0.5f);
    }

    void fadeOut() {
        animateAlpha(0.5f, 1.0f);
    }

    private void animateAlpha(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new PopupAlphaListener(this));
        animator.start();
    }

    public void show(View parent) {
        visible = true;
        // Calling show on a window that is already showing does nothing, so a repeat call does not
        // restart the fade-in.
        if (null != window && !window.isShowing()) {
            window.showAtLocation(null == parent ? contentView : parent, Gravity.BOTTOM, 0, 0);
            fadeIn();
        }
    }

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlatformSelected(SharePlatform platform) {
        // The listener is called before dismiss, so the window is still showing when the share
        // starts. The popup closes even when no listener is set.
        if (null != listener) {
            listener.onPlatformSelected(platform);
        }
        dismiss();
    }

    public void setTitle(String title) {
        // A null or empty title leaves the layout's own title text in place.
        if (null != contentView && !TextUtils.isEmpty(title)) {
            TextView titleTxt = (TextView) contentView.findViewById(R.id.popwindow_share_title_txt);
            titleTxt.setText(title);
        }
    }

    /**
     * Returns true only when a showing window was closed. The visible flag is cleared either way.
     */
    public boolean dismiss() {
        visible = false;
        if (null != window && window.isShowing()) {
            window.dismiss();
            return true;
        }
        return false;
    }
}

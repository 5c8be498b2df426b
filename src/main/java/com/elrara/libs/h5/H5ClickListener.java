/*
 * One instance serves the back button, the refresh button and the loading view's tips layout,
 * telling them apart by view id.
 */
package com.elrara.libs.h5;

import android.view.View;

import com.elrara.libs.R;

/**
 * Back goes back in the page (or closes); refresh and a tap on the error tips reload the page.
 */
class H5ClickListener implements View.OnClickListener {

    final H5Activity activity;

    H5ClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h5_title_btn_back:
                this.activity.goBack();
                break;
            case R.id.h5_title_btn_refresh:
            // The tips layout is the view H5LoadingView registers for retry taps, so a retry is a
            // plain reload; other ids are ignored.
            case R.id.h5_loading_tips_layout:
                this.activity.reload();
                break;
        }
    }
}

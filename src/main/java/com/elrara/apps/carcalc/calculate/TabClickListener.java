package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;

/**
 * Positions 0 and 1 share selectTab with page changes, so they must follow the same page
 * order.
 */
class TabClickListener implements View.OnClickListener {

    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calculate_tab_full:
                activity.selectTab(0);
                break;
            case R.id.calculate_tab_loan:
                activity.selectTab(1);
                break;
            case R.id.titlebar_right_button:
                activity.showOverflowMenu();
                break;
        }
    }
}

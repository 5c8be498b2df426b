/*
 * Maps overflow menu positions to actions on the main activity. Position 0 opens the collect
 * screen, position 2 shares the app, and position 1 depends on the activity's showOtherFeatures
 * flag.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carcalc.calculate.collect.CollectActivity;
import com.elrara.apps.carcalc.overflow.OverflowListener;

class OverflowItemListener implements OverflowListener {

    final MainActivity activity;

    OverflowItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0:
                CollectActivity.start(activity);
                break;
            case 1:
                // The flag is read on every click. When it is false, positions 1 and 2 both share
                // the app.
                if (activity.showOtherFeatures) {
                    activity.actions.openFeatures();
                } else {
                    activity.actions.shareApp();
                }
                break;
            case 2:
                activity.actions.shareApp();
                break;
        }
    }
}

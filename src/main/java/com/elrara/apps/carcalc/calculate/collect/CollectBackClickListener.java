/*
 * Closes the collect screen by finishing the activity it was given when the back button is tapped.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.view.View;

class CollectBackClickListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectBackClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Closes the collect screen when the attached view is clicked, by finishing the activity handed to
 * its constructor.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.view.View;

/**
 * 收藏页面关闭监听
 */
class CollectFinishListener implements View.OnClickListener {

    final CollectActivity activity;

    CollectFinishListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

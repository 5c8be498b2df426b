/*
 * Closes the collect detail screen when the view this click listener is attached to is clicked, by
 * finishing the activity given to its constructor.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.view.View;

/**
 * 收藏页面详情关闭监听
 */
class CollectDetailFinishListener implements View.OnClickListener {

    final CollectDetailActivity activity;

    CollectDetailFinishListener(CollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

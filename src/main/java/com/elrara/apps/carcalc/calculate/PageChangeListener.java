package com.elrara.apps.carcalc.calculate;

import android.support.v4.view.bp;

/**
 * Only a(int) reacts, passing its index to animateCursor. The other two callbacks do nothing.
 */
class PageChangeListener implements bp {

    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void a(int arg0) {
        activity.animateCursor(arg0);
    }

    @Override
    public void b(int arg0) {

    }
}

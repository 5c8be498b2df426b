package com.elrara.apps.carcalc.calculate;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected reacts, passing its index to selectTab. The other two callbacks do nothing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        MainActivity.access$1100(activity, arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}

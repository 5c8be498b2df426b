/*
 * Every screen's onCreate calls ImageLoaderHelper.init, which does nothing after the first time,
 * and onDestroy flips the flag that isActivityDestroyed reports.
 */
package com.elrara.libs.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elrara.libs.image.ImageLoaderHelper;

/**
 * Base of the screens: sets up the image loader and remembers whether onDestroy has run, so late
 * callbacks can leave a dead activity alone.
 */
public class BaseActivity extends FragmentActivity {

    private boolean destroyed = false;

    public boolean isActivityDestroyed() {
        return this.destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoaderHelper.init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so code running during the framework's teardown already sees
        // the activity as destroyed.
        this.destroyed = true;
        super.onDestroy();
    }
}

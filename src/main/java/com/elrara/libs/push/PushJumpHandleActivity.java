/*
 * Subclasses implement onPushMessage. The intent check runs for the starting intent in onCreate,
 * and in onNewIntent for each later intent, which arrives when the activity is reused instead of
 * recreated.
 */
package com.elrara.libs.push;

import android.content.Intent;
import android.os.Bundle;

import com.elrara.libs.common.BaseActivity;

/**
 * Base of the activity that a push notification opens: hands the notification's extra to
 * onPushMessage, both when the activity is created and when it is already running.
 */
public abstract class PushJumpHandleActivity extends BaseActivity {

    /**
     * Key of the message extra in the intent that PushNotifier's notification starts.
     */
    public static final String EXTRA_KEY = "push_extra";

    protected abstract void onPushMessage(String extra);

    private void handlePushIntent(Intent intent) {
        // Intents without the extra, such as a normal launch, don't reach onPushMessage; an extra
        // set to null still does, with null.
        if (intent.hasExtra(EXTRA_KEY)) {
            onPushMessage(intent.getStringExtra(EXTRA_KEY));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePushIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }
}

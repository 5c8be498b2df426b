/*
 * Handler bound to the looper of the thread that creates it; on message 0 it opens the subclass's
 * next activity and finishes the splash.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashJumpHandler extends Handler {

    final SplashScreenActivity activity;

    SplashJumpHandler(SplashScreenActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // While canJump is false the message is dropped and nothing here sends it again.
                if (this.activity.canJump) {
                    Intent intent = new Intent(this.activity, this.activity.getNextActivityClass());
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the next activity
                    // in the task instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                return;
            default:
                break;
        }
    }
}

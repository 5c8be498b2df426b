// Stand-in for the vanchu social library's ShareApi, written from its callers in this project. The
// social apps are not on this machine, so this stand-in hands the message to the system share
// sheet instead.
package com.vanchu.libs.social.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.vanchu.libs.social.UiCallback;

public class ShareApi {

    /**
     * Starts the system share sheet with the message's title as subject and its content and target
     * URL as text.
     */
    public static void share(Activity activity, ShareMessage message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, message.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, message.getContent() + " " + message.getTargetUrl());
        activity.startActivity(Intent.createChooser(intent, message.getTitle()));
    }

    /**
     * Like share(Activity, ShareMessage); callback gets onComplete(null) once the message was
     * handed over, or onError() when no activity takes it.
     */
    public static void share(Activity activity, ShareMessage message, UiCallback callback) {
        try {
            share(activity, message);
        } catch (ActivityNotFoundException e) {
            callback.onError();
            return;
        }
        callback.onComplete(null);
    }
}

/*
 * Routes a PushMessage by type: other types reach the static message listener, and type 1 becomes
 * a system notification whose PendingIntent carries the extra to the jump activity. On API 26 and
 * above, the "push" channel is created before the notification is built.
 */
package com.elrara.libs.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows push messages. A notification's tap opens the app's activity that handles the action
 * "com.elrara.libs.push.JUMP", with the message's extra under PushJumpHandleActivity.EXTRA_KEY.
 */
public class PushNotifier {

    public static final String ACTION_JUMP = "com.elrara.libs.push.JUMP";

    private static final String CHANNEL_ID = "push";
    /**
     * A fixed id means each new notification replaces the one still shown.
     */
    private static final int NOTIFICATION_ID = 1;

    private static PushMessageHandler messageListener;

    /**
     * The listener gets the extra of every message that is not a notification.
     */
    public static void setMessageListener(PushMessageHandler listener) {
        messageListener = listener;
    }

    /**
     * Type 1 shows a notification; any other type goes to the message listener, if one is set.
     */
    public static void showNotification(Context context, PushMessage message) {
        if (message.getType() != 1) {
            if (messageListener != null) {
                messageListener.onMessage(message.getExtra());
            }
            return;
        }
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(ACTION_JUMP);
        // Limiting the intent to this package keeps other apps' activities from answering the
        // action.
        intent.setPackage(context.getPackageName());
        // Needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PushJumpHandleActivity.EXTRA_KEY, message.getExtra());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the latest
        // extra; FLAG_IMMUTABLE keeps whoever fires it from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every message keeps a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The application's own icon serves as the small icon.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setTicker(message.getTicker())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}

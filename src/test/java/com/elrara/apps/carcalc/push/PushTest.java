/*
 * Tests the reminder for a user who has not opened the app for a while, and how push messages and
 * notification taps lead into screens. Opening MainActivity records the current time in the
 * push_activate_user preferences. Each unlock broadcast compares that record with the current time
 * and may post a notification. A tap's intent reopens MainActivity, whose push_extra picks
 * CollectActivity, a browser page or nothing. setUp clears TestServer and the PushNotifier
 * listener, so one test's screen does not receive another test's messages.
 */
package com.elrara.apps.carcalc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.browser.BrowserActivity;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.calculate.collect.CollectActivity;
import com.elrara.apps.carloan.R;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushNotifier;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        PushNotifier.setMessageListener(null);
    }

    private long recorded() {
        // 0 is the value read when no time was ever recorded.
        return app.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE)
                .getLong("push_activate_user_last_activate_time", 0);
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Unlocks the device; returns the notifications shown so far. */
    private List<Notification> unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return notifications();
    }

    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void unlockAfterAMonthNotifiesAndItsTapOpensTheMainScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        long now = System.currentTimeMillis();
        // Building the main screen alone stamped the time within the last minute, so an unlock
        // right afterwards posts nothing.
        assertTrue(now - recorded() < 60000);
        assertTrue(unlock().isEmpty());

        // Backdating the record by 31 days makes the next unlock post one notification and restamp
        // the time to now or later.
        PushActivateRecord.saveLastActivateTime(app, now - 31 * DAY);
        List<Notification> shown = unlock();
        assertEquals(1, shown.size());
        assertTrue(recorded() >= now);
        Notification notification = shown.get(0);
        String text = app.getString(R.string.push_activate_user_content);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(text, notification.tickerText.toString());

        // the tap: its intent opens the main screen, which stays with the empty extra
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The intent saved in the PendingIntent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        // Without push_extra, the reopened main screen starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // newIntent delivers collect to the running screen, which then opens CollectActivity.
        controller.newIntent(new Intent(tap).putExtra("push_extra", "collect"));
        assertEquals(CollectActivity.class.getName(), started(controller.get()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(tap).putExtra("push_extra", "http://example.com/a")).setup().get();
        // An address given as the extra opens BrowserActivity with that address in its url extra,
        // on a fresh launch as well.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://example.com/a", browser.getStringExtra("url"));
    }

    @Test
    public void notificationOnlyWhenOverThirtyDays() {
        // With no record at all, an unlock posts nothing and still writes no time.
        assertTrue(unlock().isEmpty());
        assertEquals(0, recorded());
        long now = System.currentTimeMillis();
        // Ages of 30 days and of 31 days less one minute both post nothing and leave the record as
        // it was. Only the 31-day age below posts, so the cutoff lies after 31 days minus 60000
        // ms.
        for (long age : new long[] {30 * DAY, 31 * DAY - 60000}) {
            PushActivateRecord.saveLastActivateTime(app, now - age);
            assertTrue(unlock().isEmpty());
            assertEquals(now - age, recorded());
        }
        PushActivateRecord.saveLastActivateTime(app, now - 31 * DAY);
        assertEquals(1, unlock().size());
    }

    @Test
    public void messageThatIsNoNotificationGoesToTheMainScreensNavigator() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PushMessage message = new PushMessage();
        // In this test a type 0 message posts no notification. With the main screen open, its
        // extra collect opens CollectActivity at once.
        message.setType(0);
        message.setExtra("collect");
        PushNotifier.showNotification(app, message);
        assertEquals(CollectActivity.class.getName(), started(main));
        assertTrue(notifications().isEmpty());
    }
}

/*
 * Checks what the main screen does over the network when it starts: it fetches online parameters
 * that reshape the overflow menu and supply the share image, and it runs the update check that
 * offers a download. Each test puts its JSON and image on TestServer before the activity is built.
 * waitFor polls in 50 ms steps for up to 5 s and idles the main looper between polls, so results
 * from background work can post back. Online parameters fetched by one MainActivity affect only
 * activities built after the fetch.
 */
package com.elrara.apps.carcalc.calculate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.overflow.OverflowItem;
import com.elrara.apps.carloan.R;
import com.elrara.libs.online.OnlineParams;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineAndUpdateTest {

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
    }

    /** Idles the main looper until the condition holds, for up to 5 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            // Idling after each sleep lets callbacks that background work posted to the main
            // thread run before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing quietly.
        assertTrue(condition.call());
    }

    private static ListView openMenu(MainActivity activity) {
        activity.findViewById(R.id.titlebar_right_button).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ListView) menu.getContentView().findViewById(R.id.dialog_over_flow_listview);
    }

    /** The fetch takes effect from the next start of the main screen. */
    @Test
    public void hiddenChannelDropsOtherFeaturesAndServedImageIsShared() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is encoded so that TestServer returns valid image bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.put("/share.png", png.toByteArray());
        TestServer.put("/mobi/v1/config/online_params.json", "{\"hidden_channels\": [\"official\"], \"share_image_url\": \""
                + TestServer.url("/share.png") + "\"}");
        final MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first screen still shows all three items because the fetch it started has not taken
        // effect yet.
        assertEquals(3, openMenu(first).getAdapter().getCount());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OnlineParams.getHiddenChannels(first).contains("official");
            }
        });

        // A second MainActivity is built only after the hidden channel has been stored, and its
        // menu reflects it.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openMenu(activity);
        ListAdapter items = list.getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("收藏中心", ((OverflowItem) items.getItem(0)).getText());
        assertEquals("分享给基友", ((OverflowItem) items.getItem(1)).getText());
        // With the other-features entry removed, position 1 is now the share item. It opens a
        // share board instead of an activity.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the default image address is unreachable here, so a share that completes used the served one
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView platforms = (GridView) board.getContentView().findViewById(R.id.popwindow_share_gridview);
        // The first platform's view is built straight from the grid's adapter and clicked. The
        // share then runs in the background, hence the wait for a started activity.
        platforms.getAdapter().getView(0, null, platforms).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void newerVersionOffersTheDownloadLink() throws Exception {
        String url = TestServer.url("/carloan.apk");
        // The answer advertises versionCode 2 with a description and a download address.
        TestServer.put("/mobi/v1/config/update.json",
                "{\"versionCode\": 2, \"versionName\": \"1.1\", \"desc\": \"新功能\", \"url\": \"" + url + "\"}");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新功能", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler is flushed by idling the looper before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download address is handed on as the data of a VIEW intent.
        assertEquals(url, view.getDataString());
    }
}

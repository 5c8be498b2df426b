/*
 * Exercises the app's entry and main screen under Robolectric: launching through the splash,
 * moving between tabs and swiping with the sliding cursor, the title bar's overflow menu, and the
 * double back press that exits. Time is driven in two ways. idle runs the main looper's scheduled
 * tasks for the splash delay and for page settling, while the exit test sleeps in real time.
 * Popups are found through the application shadow's latest popup window, so each lookup sees only
 * the one shown most recently.
 */
package com.elrara.apps.carcalc.calculate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.browser.BrowserActivity;
import com.elrara.apps.carcalc.calculate.collect.CollectActivity;
import com.elrara.apps.carcalc.constant.FeatureConstants;
import com.elrara.apps.carcalc.splashscreen.WelcomeActivity;
import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.util.ScreenUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the given span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Where the cursor's last animation leaves it. */
    private static float cursorX(MainActivity activity) {
        Animation animation = activity.findViewById(R.id.calculate_cursor_img).getAnimation();
        // The animation is set up with 1-pixel sizes and a start time of 0, then sampled at 1000
        // ms. That sample is its end state whenever it lasts no longer than 1000 ms, and the x
        // translation of the resulting matrix is where the cursor rests.
        animation.initialize(1, 1, 1, 1);
        animation.setStartTime(0);
        Transformation end = new Transformation();
        animation.getTransformation(1000, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        return m[Matrix.MTRANS_X];
    }

    /** Launcher to splash to the main screen, as the app starts. */
    @Test
    public void splashIgnoresBackAndOpensMainAbout2600msLater() {
        // The launcher intent must resolve first to WelcomeActivity, so the manifest's launcher
        // entry is part of what is checked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.elrara.apps.carloan");
        assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Back returns false here, and the checks that follow show the splash neither finishing
        // nor starting anything early because of it.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 2500 ms is too early and a further 150 ms is enough, so the main screen is started after
        // 2500 ms and no later than 2650 ms.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(150);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash started is used to build a new MainActivity, so the screen is set
        // up as it would be after the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.titlebar_title_textview)).getText());
        assertTrue(main.findViewById(R.id.titlebar_right_button).isShown());
        assertTrue(((RadioButton) main.findViewById(R.id.calculate_tab_full)).isChecked());
        // Two pages, one for each of the two tabs.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.calc_viewpager_slipping)).getAdapter().getCount());
    }

    @Test
    public void loanTabAndSwipeBackMovePageCursorAndTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.calc_viewpager_slipping);
        // Half the screen width is where the cursor rests under the second of two tabs, so 0 marks
        // the first tab.
        int tabWidth = ScreenUtil.getScreenWidth(activity) / 2;

        activity.findViewById(R.id.calculate_tab_loan).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.calculate_tab_loan)).isChecked());
        assertEquals(tabWidth, cursorX(activity), 0.5f);

        // a swipe to the right goes back to the first page
        assertTrue(pager.beginFakeDrag());
        // A drag by the pager's full width to the right pulls it back to page 0. Idling lets the
        // settling scroll finish and the page change update the tab and the cursor.
        pager.fakeDragBy(pager.getWidth());
        pager.endFakeDrag();
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.calculate_tab_full)).isChecked());
        assertEquals(0, cursorX(activity), 0.5f);
    }

    /** Without online params the menu has all three items: collect, other features, share. */
    @Test
    public void overflowItemsLeadWhereTheListenerSends() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu is reopened on every pass because each item click dismisses it.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.titlebar_right_button).performClick();
            PopupWindow menu = latestPopup();
            ListView list = (ListView) menu.getContentView().findViewById(R.id.dialog_over_flow_listview);
            assertEquals(3, list.getAdapter().getCount());
            // Position and id are both i, and no row view is passed.
            list.performItemClick(null, i, i);
            assertFalse(menu.isShowing());
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (i == 0) {
                assertEquals(CollectActivity.class.getName(), started.getComponent().getClassName());
            } else if (i == 1) {
                assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(FeatureConstants.OTHER_FEATURES_URL, started.getStringExtra("url"));
            } else {
                // The third item starts no activity. It shows a popup that differs from the menu,
                // which stays on screen.
                assertNull(started);
                assertNotSame(menu, latestPopup());
                assertTrue(latestPopup().isShowing());
            }
        }
    }

    /** The app reads the wall clock, which the looper's idling does not move: real time passes here. */
    @Test
    public void backTwiceWithin2sFinishes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows a warning.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the 2-second window, so the next press counts as a first press again and
        // warns instead of exiting.
        Thread.sleep(2100);
        // Clearing the toast record makes the next check prove that a fresh warning was shown.
        ShadowToast.reset();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A third press right after the second falls inside the window and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}

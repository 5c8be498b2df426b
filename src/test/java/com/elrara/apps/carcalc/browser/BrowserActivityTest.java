/*
 * Drives BrowserActivity the way users reach it: a tap in MainActivity queues an intent, open()
 * builds the browser from it, and the tests then fire WebView callbacks by hand on the shadow's
 * clients, because no page really loads. Assertions check which layouts are shown and what the
 * title and tip texts say. setUp clears TestServer so that no earlier test's files or request
 * counts remain.
 */
package com.elrara.apps.carcalc.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.constant.FeatureConstants;
import com.elrara.apps.carloan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app browser as the calculator opens it: help, other features, loading and error states.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
    }

    /** Starts the browser with the intent that MainActivity started, as the system would. */
    private static BrowserActivity open(MainActivity main) {
        // Takes the intent MainActivity queued, failing if the click started nothing, and checks
        // that it targets BrowserActivity before building from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static String text(BrowserActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(BrowserActivity a, int id) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden parent
        // layout also reads as not shown.
        return a.findViewById(id).isShown();
    }

    @Test
    public void helpIconOpensHelpPageTitledByThePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.calculate_help_img).performClick();
        BrowserActivity browser = open(main);
        WebView web = (WebView) browser.findViewById(R.id.mine_privacy_content);
        ShadowWebView shadow = shadowOf(web);
        // The help link is built on the test server's address, so the page URL follows
        // carcalc.server.
        assertEquals(TestServer.url("/help.html"), shadow.getLastLoadedUrl());
        assertEquals(browser.getResources().getColor(R.color.primary),
                ((ColorDrawable) browser.findViewById(R.id.h5_index_head).getBackground()).getColor());

        // onPageStarted brings up the loading layout; after onReceivedTitle and onPageFinished,
        // the tips are hidden and the page's own title reaches the bar, unlike in
        // otherFeaturesKeepsItsTitle.
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        assertTrue(shown(browser, R.id.h5_loading_loading_layout));
        assertEquals("正在加载中", text(browser, R.id.h5_loading_loading_desc_txt));
        shadow.getWebChromeClient().onReceivedTitle(web, "Help");
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertFalse(shown(browser, R.id.h5_layout_tips));
        assertEquals("Help", text(browser, R.id.h5_title_txt));

        // back steps back in the page history, and closes the screen when there is none
        shadow.pushEntryToHistory(TestServer.url("/help.html"));
        shadow.pushEntryToHistory(TestServer.url("/help2.html"));
        browser.findViewById(R.id.h5_title_btn_back).performClick();
        // Two history entries let the WebView go back, so the first tap calls goBack once and the
        // screen stays open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // With no earlier page left, the same button finishes the activity.
        browser.findViewById(R.id.h5_title_btn_back).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void otherFeaturesKeepsItsTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right title button opens the overflow popup, whose list item at position 1 leads to
        // the other-features page.
        main.findViewById(R.id.titlebar_right_button).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.dialog_over_flow_listview);
        assertEquals("其它功能", ((com.elrara.apps.carcalc.overflow.OverflowItem) menu.getItemAtPosition(1)).getText());
        // A null view still fires the list's item click listener for position 1.
        menu.performItemClick(null, 1, 1);
        BrowserActivity browser = open(main);
        WebView web = (WebView) browser.findViewById(R.id.mine_privacy_content);
        assertEquals(FeatureConstants.OTHER_FEATURES_URL, shadowOf(web).getLastLoadedUrl());
        // A title arrives from the page, yet the bar keeps 其它功能, the title the browser was opened
        // with.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page");
        assertEquals("其它功能", text(browser, R.id.h5_title_txt));
    }

    @Test
    public void errorShowsTipsUntilATapReloadsThePage() {
        // Built directly, with an empty title extra and a path the cleared server has no file for,
        // so this test does not go through MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("title", "").putExtra("url", TestServer.url("/missing.html"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.mine_privacy_content);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = TestServer.url("/missing.html");

        client.onPageStarted(web, url, null);
        // An error reported between start and finish must leave the tips layout up after
        // onPageFinished, rather than the normal hide.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "failed", url);
        client.onPageFinished(web, url);
        assertTrue(shown(browser, R.id.h5_loading_tips_layout));
        assertFalse(shown(browser, R.id.h5_loading_loading_layout));
        assertEquals("加载失败，点击屏幕重试", text(browser, R.id.h5_loading_tips_txt));

        // A tap on the tips layout reloads; the next onPageStarted swaps the tips for the loading
        // layout, and a clean finish hides the tips container.
        browser.findViewById(R.id.h5_loading_tips_layout).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, url, null);
        assertTrue(shown(browser, R.id.h5_loading_loading_layout));
        assertFalse(shown(browser, R.id.h5_loading_tips_layout));
        client.onPageFinished(web, url);
        assertFalse(shown(browser, R.id.h5_layout_tips));

        // The refresh button in the title bar also reloads, bringing the count to 2.
        browser.findViewById(R.id.h5_title_btn_refresh).performClick();
        assertEquals(2, shadowOf(web).getReloadInvocations());
    }
}

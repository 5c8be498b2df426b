/*
 * Follows sharing from the calculator to the system share sheet, then checks the share pieces
 * below it. TestServer answers the online params, which name /share.png as the share image. It
 * serves the image itself only after serveImage, so the app share can be seen to fail first and
 * then succeed. Every successful share ends in an ACTION_CHOOSER intent wrapping ACTION_SEND,
 * which sent() unwraps. The lower-level tests call SimpleShareSender and ShareBoard directly with
 * in-memory bitmaps and need no server.
 */
package com.elrara.libs.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.calculate.collect.CollectTest;
import com.elrara.apps.carloan.R;
import com.elrara.libs.online.OnlineParams;
import com.elrara.libs.share.content.BaseShareContent;
import com.elrara.libs.share.content.ShareContent;
import com.elrara.libs.share.platform.SharePlatform;
import com.elrara.libs.share.sender.SimpleShareSender;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Set by start or by the test itself; dim, tapPlatform and sent all read this activity.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        // Only the params are served here; /share.png stays missing until serveImage is called.
        TestServer.put("/mobi/v1/config/online_params.json", "{\"share_image_url\":\"" + TestServer.url("/share.png") + "\"}");
    }

    private static Bitmap image() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    private static void serveImage() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image().compress(Bitmap.CompressFormat.PNG, 100, out);
        TestServer.put("/share.png", out.toByteArray());
    }

    /** Starts the calculator and waits until the online params name the share image. */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty default never equals the served URL, so the loop runs until the params arrive
        // or about 5 s pass. On timeout it returns silently.
        for (int i = 0; i < 100 && !OnlineParams.getShareImageUrl(activity, "").equals(TestServer.url("/share.png")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity window's alpha once the popup's fade has run. */
    private float dim() {
        // 300 ms of simulated time lets the popup's window fade finish before alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity.getWindow().getAttributes().alpha;
    }

    /** Taps the shown popup's platform at index and waits for a share sheet or a toast. */
    private void tapPlatform(int index) throws Exception {
        // While the popup shows, the window is at half alpha and the grid offers three platforms;
        // index 0 is used for the result share, index 2 for the app share.
        assertEquals(0.5f, dim(), 0.01f);
        GridView grid = (GridView) CollectTest.popup().findViewById(R.id.popwindow_share_gridview);
        assertEquals(3, grid.getCount());
        // The tap closes the popup at once, before the share itself is done.
        grid.getAdapter().getView(index, null, grid).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Waits up to about 5 s for either outcome; peekNextStartedActivity leaves the intent
        // queued for sent().
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With the popup gone, the window is back to full alpha.
        assertEquals(1f, dim(), 0.01f);
    }

    /** The message handed to the system share sheet. */
    private Intent sent() {
        // getNextStartedActivity removes the intent, so each call reads a new share.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void sharedResultReachesTheShareSheet() throws Exception {
        serveImage();
        start();
        CollectTest.computeFullPayment(activity).findViewById(R.id.calc_share_result_txt).performClick();
        // The total is shown with thousands separators, for example 135,678.
        String total = ((TextView) activity.findViewById(R.id.full_buycar_total_cost_txt)).getText().toString();
        tapPlatform(0);
        Intent send = sent();
        // The subject speaks of a car bought for 120000, matching price=12 in the link, and names
        // the difference to the total; a shown total of 135,678 gives 15678.
        int more = Integer.parseInt(total.replace(",", "")) - 120000;
        assertEquals("花12万元买的裸车需要多支付" + more + "元才能拿到，这是真的吗？", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.share_content)));
        // The result page link carries the price, the total exactly as shown with its commas,
        // seatCount 5 and an empty output parameter.
        assertTrue(text.contains(TestServer.url("/carloan_full-payment.html?price=12&total=" + total + "&seatCount=5&output=")));
    }

    @Test
    public void appShareFailsWithoutImageAndSharesOnceItLoads() throws Exception {
        // The image is not served yet, so the first pass through the loop must fail.
        start();
        for (int attempt = 0; attempt < 2; attempt++) {
            activity.findViewById(R.id.titlebar_right_button).performClick();
            ListView menu = (ListView) CollectTest.popup().findViewById(R.id.dialog_over_flow_listview);
            menu.performItemClick(null, menu.getCount() - 1, 0); // 分享给基友
            tapPlatform(2);
            if (attempt == 0) {
                assertNull(shadowOf(activity).getNextStartedActivity());
                // The failure shows a retry toast instead of starting a share sheet.
                assertEquals("分享失败，请重试！", ShadowToast.getTextOfLatestToast());
                // tapPlatform's wait stops as soon as any toast exists, so a stale toast would end
                // the second wait early.
                ShadowToast.reset();
                // From here on /share.png answers, and the second pass reaches the share sheet.
                serveImage();
            } else {
                Intent send = sent();
                assertEquals(activity.getString(R.string.share_app_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
                // The app share text ends with the download page link.
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(TestServer.url("/carloan_download.html")));
            }
        }
    }

    private static String repeat(char c, int n) {
        // Builds n NUL chars, each replaced by c; repeat('t', 3) gives "ttt".
        return new String(new char[n]).replace('\0', c);
    }

    private BaseShareContent share(final SharePlatform target, String title, String text) {
        // The anonymous subclass fixes the platform the content is meant for, which ShareBoard
        // uses to pick content.
        BaseShareContent content = new ShareContent() {
            @Override
            public SharePlatform getTargetPlatform() {
                return target;
            }
        };
        content.setTitle(title);
        content.setContent(text);
        // An in-memory bitmap, so these shares need no image download.
        content.setImg(image());
        return content;
    }

    @Test
    public void longTitleAndTextAreTrimmed() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseShareContent fits = share(SharePlatform.GENERIC, repeat('t', 50), repeat('c', 150));
        new SimpleShareSender(SharePlatform.WEIXIN).shareWithImage(activity, fits, null);
        // A title of exactly 50 chars and content of exactly 150 are left untouched: both limits
        // are inclusive.
        assertEquals(repeat('t', 50), fits.getTitle());
        assertEquals(repeat('c', 150), fits.getContent());

        BaseShareContent tooLong = share(SharePlatform.GENERIC, repeat('t', 51), repeat('c', 151));
        new SimpleShareSender(SharePlatform.WEIXIN).shareWithImage(activity, tooLong, null);
        // One char over, the title reaches the sheet cut to 50 chars plus "...". The content is
        // cut in the content object itself, to 150 chars with no ellipsis.
        assertEquals(repeat('t', 50) + "...", sent().getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(repeat('c', 150), tooLong.getContent());
    }

    @Test
    public void platformContentWinsOverGenericThenFallback() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBoard board = new ShareBoard(activity, "");
        board.setContent(share(SharePlatform.GENERIC, "generic", ""));
        board.setContent(share(SharePlatform.QQ, "qq", ""));
        // Both a GENERIC and a QQ content are set, and QQ gets its own.
        board.shareOnPlatform(SharePlatform.QQ);
        assertEquals("qq", sent().getStringExtra(Intent.EXTRA_SUBJECT));
        // WEIXIN has no content of its own and falls back to the GENERIC one.
        board.shareOnPlatform(SharePlatform.WEIXIN);
        assertEquals("generic", sent().getStringExtra(Intent.EXTRA_SUBJECT));

        // A board with no content at all starts nothing for CIRCLE.
        new ShareBoard(activity, "").shareOnPlatform(SharePlatform.CIRCLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        String logged = "";
        // The ShareBoard log tag collects one line per attempt across both boards, in order:
        // success for the QQ and WEIXIN shares, failure for the CIRCLE one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareBoard")) {
            logged += item.msg + " ";
        }
        assertEquals("分享到QQ好友成功 分享到微信好友成功 分享到朋友圈失败 ", logged);
    }
}

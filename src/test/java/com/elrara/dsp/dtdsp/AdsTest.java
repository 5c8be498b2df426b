/*
 * Runs the ad code end to end under Robolectric against TestServer, a local server that answers
 * the ads JSON, an 8x8 PNG and the exposure URLs, and counts the requests it gets. DtNativeSource
 * and DtBannerSource fetch the same ads path. NativeCache and BannerCache hand out what the
 * sources hold. The calculator pages and the Dsp views render those ads, report exposures and open
 * links. Answers come back asynchronously, so every wait alternates a real sleep with draining the
 * paused main looper, and gives up silently after about 5 s. succ and fail collect the render
 * callback's results within one test.
 */
package com.elrara.dsp.dtdsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.splashscreen.WelcomeActivity;
import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.cache.BannerCache;
import com.elrara.dsp.dtdsp.cache.NativeCache;
import com.elrara.dsp.dtdsp.dt.DtBannerSource;
import com.elrara.dsp.dtdsp.dt.DtNativeSource;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Ads path that both sources request. As the tests use it, TestServer.hits matches by path
     * prefix, so this path counts requests with any query. The appId=1001 form counts only
     * requests that carry that query, and "/exp/" totals every exposure report.
     */
    private static final String ADS = "/dsp/v1/ads.json";
    /**
     * The four ad slots on MainActivity; each is expected to be GONE when no ad is held, and
     * VISIBLE showing native ad 10 once eleven ads are loaded.
     */
    private static final int[] CONTAINERS = {R.id.carcalc_full_buy_ad, R.id.full_buycar_bottom_ad_view,
            R.id.carcalc_loan_buy_ad, R.id.loan_buycar_bottom_ad_view};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counted by the callback below; JUnit makes a new instance per test, so both start at 0 in
     * every test.
     */
    private int succ, fail;
    private final DspAdViewRenderCallback callback = new DspAdViewRenderCallback() {
        public void onRenderSucc(AbsAdEntity entity) {
            succ++;
        }

        public void onRenderFail() {
            fail++;
        }
    };

    /** The ad sources are singletons: an empty answer empties them, before and after each test. */
    @Before
    @After
    public void reset() throws Exception {
        TestServer.clear();
        DspAdConfigCenter.setupDt(null, null);
        fetch("{}");
        // An 8x8 PNG served at /pic.png, the icon, pic and banner image of every ad built by
        // ads(n); the clear above removed it.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.put("/pic.png", png.toByteArray());
    }

    /** Native ads t0..t(n-1) and banner b; ad x links to http://ad/x and reports to /exp/x. */
    private static String ads(int n) {
        String pic = TestServer.url("/pic.png"), natives = "";
        for (int i = 0; i < n; i++) {
            // The comma goes before every item but the first, so the array stays valid JSON; for n
            // = 2 it reads {..t0..},{..t1..}. Icon and pic share the one served PNG.
            natives += String.format("%s{\"title\":\"t%d\",\"desc\":\"d%d\",\"icon\":\"%s\",\"pic\":\"%s\","
                    + "\"btnText\":\"go\",\"link\":\"http://ad/t%d\",\"exposureUrl\":\"%s\"}",
                    i == 0 ? "" : ",", i, i, pic, pic, i, TestServer.url("/exp/t" + i));
        }
        return String.format("{\"native\":[%s],\"banner\":[{\"pic\":\"%s\",\"link\":\"http://ad/b\","
                + "\"exposureUrl\":\"%s\"}]}", natives, pic, TestServer.url("/exp/b"));
    }

    /** Polls till path got count requests, then lets their answers arrive. */
    private static void settle(String path, int count) throws Exception {
        // Waits up to 100 pauses, about 5 s, for the requests to arrive. A hit only means the
        // request was received, so 6 more pauses (about 300 ms) give the clients time to handle
        // the answers.
        for (int i = 0; i < 100 && TestServer.hits(path) < count; i++) {
            pause();
        }
        for (int i = 0; i < 6; i++) {
            pause();
        }
    }

    private static void pause() throws InterruptedException {
        // The real sleep lets the network threads run; idle then runs whatever they posted to the
        // main looper, which Robolectric does not run by itself.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fetch(String json) throws Exception {
        TestServer.put(ADS, json);
        // Hits build up within a test, so the wait is for two more than now, one request per
        // source.
        int before = TestServer.hits(ADS);
        DtNativeSource.getInstance(app).fetch();
        DtBannerSource.getInstance(app).fetch();
        settle(ADS, before + 2);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertImage(ImageView image) throws Exception {
        // Images load after render, so the drawable is polled for up to about 5 s before
        // asserting.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            pause();
        }
        assertNotNull(image.getDrawable());
    }

    private static void assertOpens(Activity activity, String link) {
        // getNextStartedActivity removes the intent it returns, so each call checks a new start;
        // if nothing was started, the null fails here with an exception.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    private void assertContainersGone() {
        // A fresh MainActivity on each call, so the slots reflect what the sources hold at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : CONTAINERS) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void calculatorPagesShowAdsFromTheServer() throws Exception {
        // Eleven natives, so index 10, the one the slots show, exists.
        TestServer.put(ADS, ads(11));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // WelcomeActivity starts the fetch; the loop waits up to about 5 s for native entity 10 to
        // arrive.
        for (int i = 0; i < 100 && DtNativeSource.getInstance(app).getEntity(10) == null; i++) {
            pause();
        }
        // Exactly two appId=1001 requests, one per source; reset's emptying fetches do not carry
        // that query.
        assertEquals(2, TestServer.hits(ADS + "?appId=1001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : CONTAINERS) {
            View container = main.findViewById(id);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals("t10", text(container, R.id.dt_icon_desc_title_txt));
            assertEquals("d10", text(container, R.id.dt_icon_desc_txt));
            assertImage(container.findViewById(R.id.dt_icon_desc_img_picture));
        }
        // Each of the four slots reports t10 once. The total under /exp/ also being 4 means
        // nothing else, the banner included, was reported.
        settle("/exp/t10", 4);
        assertEquals(4, TestServer.hits("/exp/"));
        ((ViewGroup) main.findViewById(R.id.carcalc_loan_buy_ad)).getChildAt(0).performClick();
        assertOpens(main, "http://ad/t10");
    }

    @Test
    public void noAdsOrEmptyAnswerLeaveContainersGone() throws Exception {
        // reset left the server answering {}, so the fetch that WelcomeActivity starts loads
        // nothing.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Two requests come from reset's emptying fetch and two from WelcomeActivity, hence 4.
        settle(ADS, 4);
        assertContainersGone();
        // a bad answer keeps what was there; an empty answer replaces it
        fetch(ads(11));
        fetch("not json");
        // Ad 10 from the good answer is still held after the unparseable one.
        assertNotNull(DtNativeSource.getInstance(app).getEntity(10));
        fetch("{\"native\":[],\"banner\":[]}");
        assertNull(DtBannerSource.getInstance(app).getEntity(0));
        assertContainersGone();
        // No slot rendered anything, so no exposure was ever reported.
        assertEquals(0, TestServer.hits("/exp/"));
    }

    @Test
    public void cachesKeepOneInstanceAndSwitchPlatformByType() throws Exception {
        fetch(ads(11));
        NativeCache natives = NativeCache.getInstance(app, 0);
        // Type 3 returns the very instance made for type 0. With only the Dt sources loaded, it
        // still hands out DtNativeSource's own entity objects, and asking with type 0 again
        // changes neither.
        assertSame(natives, NativeCache.getInstance(app, 3));
        assertSame(DtNativeSource.getInstance(app).getEntity(10), natives.getNative(10));
        assertSame(natives, NativeCache.getInstance(app, 0));
        assertSame(DtNativeSource.getInstance(app).getEntity(10), natives.getNative(10));
        BannerCache banners = BannerCache.getInstance(app, 0);
        // BannerCache behaves the same way for types 0 and 1.
        assertSame(banners, BannerCache.getInstance(app, 1));
        assertNotNull(banners.getBanner(0));
        assertSame(DtBannerSource.getInstance(app).getEntity(0), banners.getBanner(0));
    }

    @Test
    public void renderWithoutAnAdFailsAndLeavesTheView() throws Exception {
        fetch(ads(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DspIconDescView view = new DspIconDescView(activity);
        // Index 1 is past the single loaded ad, so this render fails and sets no click listener,
        // which is why performClick returns false.
        view.render(1, callback);
        assertFalse(view.performClick());
        // Index 0 succeeds and -1 fails without clearing it, so the counts end at 1 and 2 and the
        // title still reads t0.
        view.render(0, callback);
        view.render(-1, callback);
        assertEquals(1, succ);
        assertEquals(2, fail);
        assertEquals("t0", text(view, R.id.dt_icon_desc_title_txt));
        // Only the successful render reports an exposure.
        settle("/exp/t0", 1);
        assertEquals(1, TestServer.hits("/exp/"));
        view.performClick();
        assertOpens(activity, "http://ad/t0");
    }

    @Test
    public void bannerAndMessageViewsShowTheirAdsAndOpenLinks() throws Exception {
        fetch(ads(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DspBannerView banner = new DspBannerView(activity);
        DspMessageView message = new DspMessageView(activity);
        banner.render(0, callback);
        message.render(0, callback);
        // The banner's picture is the first child of the banner's first child; clicks are sent to
        // that image.
        ImageView bannerPic = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertImage(bannerPic);
        assertImage(message.findViewById(R.id.dt_message_view_img_picture));
        assertEquals("d0", text(message, R.id.dt_message_view_desc));
        assertEquals("go", text(message, R.id.dt_message_view_action_btn));
        // Waits for two exposure reports, one per rendered view.
        settle("/exp/", 2);
        assertEquals(1, TestServer.hits("/exp/b"));
        bannerPic.performClick();
        assertOpens(activity, "http://ad/b");
        message.performClick();
        assertOpens(activity, "http://ad/t0");
    }
}

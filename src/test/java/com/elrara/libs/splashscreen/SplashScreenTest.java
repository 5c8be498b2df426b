/*
 * Runs WelcomeActivity, a SplashScreenActivity, against TestServer, which serves splash.json and a
 * 36x64 PNG. The tests check the package-private defaultLayout and advertImage fields directly.
 * They read and write SplashScreenLogic's cache without the activity, so each test can seed or
 * inspect what the next start will use. Expiry times are Unix seconds. The polling helpers sleep
 * in real time and drain the main looper because the config and image arrive asynchronously.
 */
package com.elrara.libs.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.splashscreen.WelcomeActivity;
import com.elrara.libs.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The splash ad: fetched from the splash-config server, shown over the default splash once its
 * image loads, cached for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashScreenTest {

    private static final String PATH = "/mobi/v1/config/splash.json";
    /**
     * Unix seconds one hour ahead, the unit that endTimestamp and isExpired use.
     */
    private final long inAnHour = System.currentTimeMillis() / 1000 + 3600;

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.put("/ad.png", png.toByteArray());
    }

    /**
     * The server answer wraps the entity in data; end goes out as a bare number.
     */
    private String entity(String desc, String img, long end) {
        return "{\"data\":{\"btnDesc\":\"" + desc + "\",\"btnLink\":\"http://127.0.0.1/go\",\"img\":\""
                + img + "\",\"endTimestamp\":" + end + "}}";
    }

    /** Polls for up to tries * 50 ms, running the main looper, until the default layout is gone. */
    private static boolean adShown(SplashScreenActivity a, int tries) throws InterruptedException {
        for (int i = 0; i < tries && a.defaultLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result is read from the layout's state after the loop, so false means the ad never
        // covered the splash within the tries.
        return a.defaultLayout.getVisibility() != View.VISIBLE;
    }

    /** Polls up to 5 s until the cache holds an entity with this label. */
    private static SplashScreenEntity cachedWith(Activity a, String desc) throws InterruptedException {
        SplashScreenEntity cached = new SplashScreenLogic(a).loadCachedEntity();
        // A new SplashScreenLogic reads the cache afresh on each try. After about 5 s the last
        // read is returned anyway, so a mismatch surfaces in the caller's assertEquals.
        for (int i = 0; i < 100 && !desc.equals(cached.getBtnDesc()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            cached = new SplashScreenLogic(a).loadCachedEntity();
        }
        return cached;
    }

    @Test
    public void serverAdCoversSplashOpensLinkAndIsCached() throws Exception {
        TestServer.put(PATH, entity("Buy a new car today", TestServer.url("/ad.png"), inAnHour));
        SplashScreenActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(adShown(splash, 100));
        assertTrue(splash.advertImage.isShown());
        assertNotNull(splash.advertImage.getDrawable());
        TextView link = (TextView) splash.findViewById(R.id.splash_link_txt);
        assertTrue(link.isShown());
        // The label is cut to its first 10 characters, so "Buy a new car today" shows as "Buy a
        // new ".
        assertEquals("Buy a new ", link.getText().toString());

        splash.advertImage.performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/go", open.getDataString());

        SplashScreenEntity cached = new SplashScreenLogic(splash).loadCachedEntity();
        assertEquals("http://127.0.0.1/go", cached.getBtnLink());
        // The served endTimestamp is cached unchanged as the expiration, in seconds.
        assertEquals(inAnHour, cached.getExpirationTime());
        // the jump still comes 2.6 s after the start with the ad showing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextStartShowsCachedAdAndOnlyRefreshesCache() throws Exception {
        // An activity that is built but not set up, used only as a context.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        new SplashScreenLogic(host).saveCachedEntity(
                new SplashScreenEntity("cached", "http://127.0.0.1/go", TestServer.url("/ad.png"), inAnHour));
        TestServer.put(PATH, entity("fresh", TestServer.url("/ad.png"), inAnHour));
        SplashScreenActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The cache gets the fresh answer, yet the label below still shows the cached one: this
        // start shows what was cached before it.
        assertEquals("fresh", cachedWith(splash, "fresh").getBtnDesc());
        assertTrue(adShown(splash, 100));
        assertEquals("cached", ((TextView) splash.findViewById(R.id.splash_link_txt)).getText().toString());
    }

    @Test
    public void expiredOrImagelessEntityOrServerErrorKeepsDefaultSplash() throws Exception {
        String[][] answers = {{"expired", TestServer.url("/ad.png")}, {"noimage", ""}};
        for (String[] answer : answers) {
            // inAnHour - 7200 is an hour in the past, so the first entity is expired. The
            // image-less one gets a valid end, so only the missing image keeps it off screen.
            long end = answer[1].isEmpty() ? inAnHour : inAnHour - 7200;
            TestServer.put(PATH, entity(answer[0], answer[1], end));
            SplashScreenActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Each answer is cached even though it is not shown.
            assertEquals(answer[0], cachedWith(splash, answer[0]).getBtnDesc());
            // Only 20 tries, about 1 s, since nothing is expected to change.
            assertFalse(adShown(splash, 20));
        }
        // the image-less entity is now cached; a server error leaves it and the default splash
        TestServer.clear();
        SplashScreenActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(adShown(splash, 20));
        // The failed fetch leaves the cached entity in place.
        assertEquals("noimage", new SplashScreenLogic(splash).loadCachedEntity().getBtnDesc());
    }

    @Test
    public void expiryIsInSecondsAndEmptyCacheIsExpired() {
        SplashScreenLogic logic = new SplashScreenLogic(Robolectric.buildActivity(Activity.class).get());
        long now = System.currentTimeMillis() / 1000;
        // 60 s either side of now, counted in seconds: ahead is valid, behind is expired.
        assertFalse(logic.isExpired(now + 60));
        assertTrue(logic.isExpired(now - 60));
        SplashScreenEntity empty = logic.loadCachedEntity();
        assertEquals("", empty.getImgUrl());
        // An empty cache gives an entity with an empty image URL whose expiration already counts
        // as expired.
        assertTrue(logic.isExpired(empty.getExpirationTime()));
    }

    @Test
    public void sizeBucketFollowsScreenRatio() throws Exception {
        // getSizeLevel is private, so it is reached through reflection.
        Method level = SplashScreenLogic.class.getDeclaredMethod("getSizeLevel");
        level.setAccessible(true);
        // All cases are 360dp wide: height/width 600/360 ≈ 1.67 gives low, 640/360 ≈ 1.78 gives
        // high and 540/360 = 1.5 gives middle.
        String[][] cases = {{"w360dp-h600dp", "low"}, {"w360dp-h640dp", "high"}, {"w360dp-h540dp", "middle"}};
        for (String[] c : cases) {
            // Qualifiers apply to activities built afterwards, so each case builds its own
            // activity.
            RuntimeEnvironment.setQualifiers(c[0]);
            Activity a = Robolectric.buildActivity(Activity.class).get();
            // The qualifier string is the failure message, naming the case that failed.
            assertEquals(c[0], c[1], level.invoke(new SplashScreenLogic(a)));
        }
    }
}

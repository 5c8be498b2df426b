/*
 * Tests how calculator settings flow from AppConfig into CostCalculator's monthly payment. It also
 * provides load and newProcess, which other test classes call to put AppConfig into a chosen
 * state. Each test starts and ends with a fresh default AppConfig and an empty TestServer. load
 * answers init with the given JSON, waits until getInstance returns a new object, and then empties
 * the server.
 */
package com.elrara.apps.carcalc.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.calculate.CarInfoEntity;
import com.elrara.apps.carcalc.calculate.formula.CostCalculator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calculator settings: shipped defaults, replaced by the stand-in server's answer to init,
 * and the loan rate that each term takes from them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        AppConfig.replace(new AppConfig());
    }

    @After
    public void restoreDefaults() {
        AppConfig.replace(new AppConfig());
    }

    /** A start in a new process: AppConfig's in-memory settings as new, what init kept stays. */
    public static void newProcess() {
        AppConfig.replace(new AppConfig());
    }

    /** Monthly payment on a loan of 100000 yuan (no down payment) over the given years. */
    private static int monthly(int years) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return new CostCalculator(activity).getMonthlyPayment(new CarInfoEntity(100000, 5, "", "", 0, years));
    }

    /** Lets AppConfig.init load json from the stand-in server, then serves nothing. */
    public static void load(String json) throws Exception {
        TestServer.put("/CCServer.php", json);
        AppConfig.init(TestServer.url("/CCServer.php"), 10000, RuntimeEnvironment.getApplication());
        AppConfig before = AppConfig.getInstance(); // after the kept answer, before the server's
        // Polling stops once getInstance returns a different object, or after 100 rounds of 50 ms.
        // A timeout does not fail the call.
        for (int i = 0; i < 100 && AppConfig.getInstance() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clearing the server afterwards leaves nothing for any later request to find.
        TestServer.clear();
    }

    @Test
    public void ratePerTermFromSettings() throws Exception {
        // defaults: 4.35% for one year, 4.75% beyond
        assertEquals(8531, monthly(1));
        assertEquals(2986, monthly(3));
        assertFalse(AppConfig.getInstance().configData.calcConfig.recommendSettings.show);

        load("{\"settings\":{\"loanSettings\":{\"rateTable\":{\"rate1\":400,\"rate2\":500,\"rate3\":600,"
                + "\"rate4\":700,\"rate5\":800}}},\"configData\":{\"calcConfig\":{\"recommendSettings\":"
                + "{\"show\":true,\"url\":\"http://127.0.0.1/r.html\"}}}}");
        // rate1 of 400 means 4.00%, so 100000 over 12 months pays 8515, below the default 8531 at
        // 4.35%.
        assertEquals(8515, monthly(1));
        // Each term in years takes its own rateN, as the five different payments show.
        assertEquals(4387, monthly(2));
        assertEquals(3042, monthly(3));
        assertEquals(2395, monthly(4));
        assertEquals(2028, monthly(5));
        CalcSettings recommend = AppConfig.getInstance().configData.calcConfig.recommendSettings;
        assertTrue(recommend.show);
        assertEquals("http://127.0.0.1/r.html", recommend.url);

        // an answer without a field gives that field's default
        load("{\"settings\":{\"loanSettings\":{\"rateTable\":{\"rate5\":800}}}}");
        // rate1 is missing from this answer, so one year falls back to 4.35%, while five years
        // keeps the 800 given.
        assertEquals(8531, monthly(1));
        assertEquals(2028, monthly(5));
        assertFalse(AppConfig.getInstance().configData.calcConfig.recommendSettings.show);
    }
}

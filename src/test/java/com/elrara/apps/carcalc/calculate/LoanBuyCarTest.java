/*
 * Drives the loan page of MainActivity under Robolectric. openLoanPage builds the activity,
 * switches the pager to its second page and keeps that page's LoanBuyCarFragment in a field.
 * enterLoan fills every input, and assertResult reads the four result texts, so openLoanPage must
 * run before either. Settings are reset to an empty server answer before and after each test, so a
 * recommend setting loaded by one test does not carry into the next.
 */
package com.elrara.apps.carcalc.calculate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carcalc.browser.BrowserActivity;
import com.elrara.apps.carcalc.config.AppConfigTest;
import com.elrara.apps.carloan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The loan page as MainActivity shows it: 10 万, 30% down, 3 years, 5 seats, 1.6-2.0L, 北京.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanBuyCarTest {
    private MainActivity activity;
    private LoanBuyCarFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        // Loading an empty answer leaves every setting at its default, which keeps the recommend
        // link hidden.
        AppConfigTest.load("{}");
    }

    @After
    public void restoreDefaults() throws Exception {
        AppConfigTest.load("{}");
    }

    private void openLoanPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.calculate_tab_loan).performClick();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.calc_viewpager_slipping);
        // The check confirms that the loan tab moved the pager to index 1 before the fragment for
        // that index is taken from the adapter.
        assertEquals(1, pager.getCurrentItem());
        fragment = (LoanBuyCarFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
    }

    private void enterLoan() {
        // No button is pressed: setting the texts alone is enough for the results read right
        // afterwards to be filled in.
        fragment.priceEdt.setText("10");
        fragment.firstPaymentRateEdt.setText("30");
        fragment.seatCountEdt.setText("5");
        // Picks the third choice of the term picker, which calculatesLoan checks reads 3年.
        FullBuyCarTest.pick(fragment.paymentDeadlineTxt, 2, true);
        FullBuyCarTest.pick(fragment.outputVolumnTxt, 2, true);
        FullBuyCarTest.pick(fragment.locationTxt, 0, true);
    }

    private void assertResult(String downPayment, String monthly, String interest, String total) {
        assertEquals(downPayment, fragment.firstPaymentTotalTxt.getText().toString());
        assertEquals(monthly, fragment.paymentPerMonthTxt.getText().toString());
        // The interest text carries a fixed prefix, so callers pass only the amount.
        assertEquals("比全款购车多花费：" + interest, fragment.grossInterestTxt.getText().toString());
        assertEquals(total, fragment.totalCostTxt.getText().toString());
    }

    @Test
    public void calculatesLoan() throws Exception {
        openLoanPage();
        enterLoan();
        // In the results checked next, the total 119,904 is the down payment 44,660 plus the
        // 70,000 loan plus 5,244 interest.
        assertEquals("3年", fragment.paymentDeadlineTxt.getText().toString());
        // 30000 down + necessary 10477 + commercial 4183; 70000 over 36 months at 4.75%
        assertResult("44,660", "2,090", "5,244", "119,904");
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.loan_buycar_recommend_txt).getVisibility());
        fragment.rootView.findViewById(R.id.car_rob_insurance_layout).performClick();
        // Toggling this insurance takes 1000 off both the down payment and the total. The monthly
        // payment and the interest depend only on the loan, so they stay the same.
        assertResult("43,660", "2,090", "5,244", "118,904");
    }

    @Test
    public void outOfRangeInputClearsResult() throws Exception {
        openLoanPage();
        enterLoan();
        // A valid value is restored before the next field is broken, so each toast and each zeroed
        // result comes from a single bad field.
        fragment.firstPaymentRateEdt.setText("25");
        assertEquals("请正确输入首付比例", ShadowToast.getTextOfLatestToast());
        // A rejected input zeroes all four results, and the interest shows 0 without decimals,
        // unlike the other three.
        assertResult("0.00", "0.00", "0", "0.00");
        fragment.firstPaymentRateEdt.setText("90");
        fragment.priceEdt.setText("0.5");
        assertEquals("请正确输入汽车价格", ShadowToast.getTextOfLatestToast());
        assertResult("0.00", "0.00", "0", "0.00");
        fragment.priceEdt.setText("10");
        fragment.seatCountEdt.setText("1");
        assertEquals("请正确输入车座量", ShadowToast.getTextOfLatestToast());
        assertResult("0.00", "0.00", "0", "0.00");
    }

    @Test
    public void keptRecommendOpensItsLinkInNewProcess() throws Exception {
        String url = TestServer.url("/recommend.html");
        // The answer turns the recommend link on with a page on TestServer. newProcess then drops
        // the in-memory settings, so the page is built from what init kept.
        AppConfigTest.load("{\"configData\":{\"calcConfig\":{\"recommendSettings\":{\"show\":true,\"url\":\"" + url + "\"}}}}");
        AppConfigTest.newProcess();
        openLoanPage();
        View recommend = fragment.rootView.findViewById(R.id.loan_buycar_recommend_txt);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        // The click starts BrowserActivity with the configured address in its url extra.
        recommend.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));

        // A later answer with show false hides the link again from the next start.
        AppConfigTest.load("{\"configData\":{\"calcConfig\":{\"recommendSettings\":{\"show\":false}}}}");
        AppConfigTest.newProcess();
        openLoanPage();
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.loan_buycar_recommend_txt).getVisibility());
    }
}

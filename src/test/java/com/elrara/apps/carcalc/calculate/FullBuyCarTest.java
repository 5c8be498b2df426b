/*
 * Checks FullBuyCarFragment's costs and input rules through its own views, using the fragment
 * found at position 0 of MainActivity's pager adapter. enterCar() types a price of 12.5 and 5
 * seats, then uses pick() to choose index 1 on both the volume and location pickers, and every
 * expected figure below follows from that car. Costs are read back as the formatted texts the
 * fragment writes, so rounding and thousands separators are part of each check.
 */
package com.elrara.apps.carcalc.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.carcalc.TestServer;
import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.ui.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The full-payment page as MainActivity shows it; the car is 12.5 万, 5 seats, 1.0-1.6L, 上海.
 */
@RunWith(RobolectricTestRunner.class)
public class FullBuyCarTest {
    private FullBuyCarFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestServer.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.calc_viewpager_slipping);
        // The fragment's fields (rootView, priceEdit and the rest) are read directly, which this
        // same-package test is allowed to do.
        fragment = (FullBuyCarFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /** Opens the picker behind view, turns its wheel to index and taps confirm or cancel. */
    static void pick(View view, int index, boolean confirm) {
        // Each picker is a PopupWindow; the latest one is taken from the application's shadow, so
        // pick assumes the click opened a new one.
        view.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((WheelView) popup.getContentView().findViewById(R.id.picker_wheel)).setCurrentItem(index);
        popup.getContentView().findViewById(confirm ? R.id.picker_confirm_txt : R.id.picker_cancel_txt).performClick();
        // Idling the main looper runs whatever the tap posted before the popup state and texts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    private String text(int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) fragment.rootView.findViewById(id)).isChecked();
    }

    private void tap(int id) {
        fragment.rootView.findViewById(id).performClick();
    }

    private void enterCar() {
        fragment.priceEdit.setText("12.5");
        fragment.seatCountEdit.setText("5");
        pick(fragment.outputVolumnTxt, 1, true);
        pick(fragment.locationTxt, 1, true);
    }

    @Test
    public void calculatesFullPayment() {
        enterCar();
        // A cancelled pick leaves the location at 上海 even though the wheel moved to index 2.
        pick(fragment.locationTxt, 2, false);
        assertEquals("1.0-1.6L(含)", fragment.outputVolumnTxt.getText().toString());
        assertEquals("上海", fragment.locationTxt.getText().toString());
        // half purchase tax: 125000 / 1.17 * 10% / 2
        assertEquals("5342", text(R.id.purchase_tax_txt));
        assertEquals("360", text(R.id.vehicle_tax_txt));
        // + licence 500 + compulsory insurance 950 (under 6 seats)
        assertEquals("必要花费(7,152元)", text(R.id.necessary_cost_title_txt));
        // 673 + 435 + 135 + 1500 + 1250 + 313 + 400 + 150
        assertEquals("商业保险(4,856元)", text(R.id.commercial_insurance_title_txt));
        // Burn loss and scratch are on by default once car loss is, and both count in the 4,856.
        assertTrue(checked(R.id.burn_loss_insurance_cb) && checked(R.id.scratch_insurance_cb));
        // Purchase tax is 125,000 / 1.17 = 106,837.6, times 10% = 10,683.8, halved = 5,341.9,
        // shown as 5342; total = 125,000 + 7,152 + 4,856 = 137,008.
        assertEquals("137,008", fragment.totalCostTxt.getText().toString());

        // Location index 0 raises the vehicle tax from 360 to 420, and the total rises by the same
        // 60 to 137,068.
        pick(fragment.locationTxt, 0, true);
        assertEquals("420", text(R.id.vehicle_tax_txt));
        assertEquals("137,068", fragment.totalCostTxt.getText().toString());
    }

    @Test
    public void panelTogglesByItsRules() {
        // Until price and seats are set, every toggle is refused with a toast and the box stays
        // unchecked.
        tap(R.id.car_rob_insurance_layout);
        assertEquals("请先输入车辆基本信息", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.car_rob_insurance_cb));
        enterCar();

        // Turning third-party off also clears its two add-ons, and the bill drops by 4,856 minus
        // 3,613 = 1,243.
        tap(R.id.thirdparty_insurance_layout);
        assertFalse(checked(R.id.excluding_insurance_cb) || checked(R.id.no_liability_insurance_cb));
        assertEquals("商业保险(3,613元)", text(R.id.commercial_insurance_title_txt));
        tap(R.id.excluding_insurance_layout);
        assertEquals("请先选择主险第三方责任险", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.excluding_insurance_cb));
        // Re-checking third-party does not bring the add-ons back, so excluding is tapped again;
        // 4,856 minus 4,721 = 135 is the no-liability item left off.
        tap(R.id.thirdparty_insurance_layout);
        tap(R.id.excluding_insurance_layout);
        // third-party and excluding back, no-liability stays off
        assertEquals("商业保险(4,721元)", text(R.id.commercial_insurance_title_txt));

        // without car loss, burn loss and scratch go and excluding is 20% of third-party alone
        tap(R.id.car_loss_insurance_layout);
        assertFalse(checked(R.id.burn_loss_insurance_cb) || checked(R.id.scratch_insurance_cb));
        assertEquals("商业保险(2,208元)", text(R.id.commercial_insurance_title_txt));
        tap(R.id.scratch_insurance_layout);
        assertEquals("请先选择主险车辆损失险", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.scratch_insurance_cb));
        // 125,000 + 7,152 + 2,208 = 134,360, so the necessary costs stay the same through the
        // insurance toggles.
        assertEquals("134,360", fragment.totalCostTxt.getText().toString());

        // third-party level 15万 is 1108; excluding follows it
        pick(fragment.rootView.findViewById(R.id.thirdparty_insurance_txt), 2, true);
        assertEquals("1108", text(R.id.thirdparty_insurance_txt));
        // 20% of 1,108 is 221.6, shown as 222; the total grows by 522 to 134,882.
        assertEquals("222", text(R.id.excluding_insurance_txt));
        assertEquals("134,882", fragment.totalCostTxt.getText().toString());
    }

    @Test
    public void inputRules() {
        // The whole part is capped at four digits: the fifth digit is dropped and a toast is
        // shown.
        fragment.priceEdit.setText("12345");
        assertEquals("1234", fragment.priceEdit.getText().toString());
        assertEquals("最大输入四位数", ShadowToast.getTextOfLatestToast());
        // Decimals are capped at two places, so 12.345 becomes 12.34.
        fragment.priceEdit.setText("12.345");
        assertEquals("12.34", fragment.priceEdit.getText().toString());
        assertEquals("最大输入两位小数", ShadowToast.getTextOfLatestToast());

        enterCar();
        // 0.5 is rejected as a price, and the total falls back to 0.00 instead of keeping the last
        // figure.
        fragment.priceEdit.setText("0.5");
        assertEquals("请正确输入汽车价格", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", fragment.totalCostTxt.getText().toString());
        fragment.priceEdit.setText("12.5");
        // 51 seats is rejected the same way, again resetting the total.
        fragment.seatCountEdit.setText("51");
        assertEquals("请正确输入车座量", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", fragment.totalCostTxt.getText().toString());
        // Six seats is outside the under-6 band, so compulsory insurance goes from 950 to 1100.
        fragment.seatCountEdit.setText("6");
        assertEquals("1100", text(R.id.force_insurance_txt));
        // reset clears the recorded toasts so that the count below sees only what follows.
        ShadowToast.reset();
        // A lone point raises no toast, yet the total still reads 0.00.
        fragment.priceEdit.setText(".");
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("0.00", fragment.totalCostTxt.getText().toString());
    }
}

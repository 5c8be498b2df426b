/*
 * Covers the collect feature from end to end: saving a result from the full-payment page, listing
 * saved results in CollectActivity, opening one in CollectDetailActivity, and deleting entries.
 * Entries are either saved through the UI or written straight into the same PersistentList the app
 * reads, with their times pushed into the past to control the age each row shows. row calls
 * populateItems before reading children, so the rows exist as list children. delete long-presses
 * the top row and answers its dialog.
 */
package com.elrara.apps.carcalc.calculate.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.CalculateEntity;
import com.elrara.apps.carcalc.calculate.CarInfoEntity;
import com.elrara.apps.carcalc.calculate.MainActivity;
import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.storage.PersistentList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /** Fills the full-payment page (12 万元, 5 seats, the pickers' first choices); returns its root. */
    public static View computeFullPayment(Activity main) {
        View root = main.findViewById(R.id.full_buycar_price_edt);
        // Walks up from the price field to the first ancestor that also holds the collect button,
        // so every later lookup stays inside the full-payment page.
        while (root.findViewById(R.id.calculate_collect_result_txt) == null) {
            root = (View) root.getParent();
        }
        ((EditText) root.findViewById(R.id.full_buycar_price_edt)).setText("12");
        ((EditText) root.findViewById(R.id.full_buycar_seat_count_edt)).setText("5");
        for (int field : new int[] {R.id.full_buycar_output_volumn_txt, R.id.full_buycar_location_txt}) {
            // Each click opens a picker popup. Confirming it straight away takes the choice it
            // opened with.
            root.findViewById(field).performClick();
            popup().findViewById(R.id.picker_confirm_txt).performClick();
        }
        return root;
    }

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static PersistentList store() {
        // Uses the list name the app stores into, so entries added here appear in CollectActivity
        // and the app's deletions show up here.
        return new PersistentList(RuntimeEnvironment.getApplication(), "collect_cost_of_car_list", -1, null);
    }

    private static void save(int type, int price, long age) {
        CalculateEntity entity = new CalculateEntity();
        entity.setType(type);
        entity.setCarInfoEntity(new CarInfoEntity(price, 5, "1.6L", "北京"));
        // Backdating by age sets the time text the row shows, for example 5 minutes gives 5分钟前 and
        // 2 hours gives 2小时前.
        entity.setTime(System.currentTimeMillis() - age);
        store().add(entity);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown row at position, or the list itself for -1. */
    private static View row(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.collect_listview);
        shadowOf(list).populateItems();
        // getChildAt counts only the rows that populateItems attached, starting at the top.
        return position < 0 ? list : list.getChildAt(position);
    }

    private static void delete(Activity activity, int button) {
        ListView list = (ListView) row(activity, -1);
        // The long-press listener is called directly for position 0, the top row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(button).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void savedResultIsListedAndShown() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView collect = (TextView) computeFullPayment(main).findViewById(R.id.calculate_collect_result_txt);
        collect.performClick();
        assertEquals("已收藏", collect.getText().toString());
        // Clicking a second time must not store a duplicate: the store holds exactly one entry
        // afterwards.
        collect.performClick();
        assertEquals(1, store().size());
        CalculateEntity saved = (CalculateEntity) store().getList().get(0);

        main.findViewById(R.id.titlebar_right_button).performClick();
        ((ListView) popup().findViewById(R.id.dialog_over_flow_listview)).performItemClick(null, 0, 0);
        // Menu item 0 started CollectActivity, and its intent builds the list screen.
        Activity list = Robolectric.buildActivity(CollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("全款购车12万元", text(row(list, 0), R.id.item_name_textview));
        assertEquals("刚刚", text(row(list, 0), R.id.item_time_textview));
        // The row shows the stored total cost, formatted the way PriceFormatter does it.
        assertEquals(PriceFormatter.format(saved.getTotalCost()), text(row(list, 0), R.id.item_total_cost_textview));

        // Clicking the row starts the detail screen, which is built from that intent.
        shadowOf((ListView) row(list, -1)).performItemClick(0);
        Activity detail = Robolectric.buildActivity(CollectDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View shown = detail.getWindow().getDecorView();
        assertEquals("全款购车12万元", text(shown, R.id.titlebar_title_textview));
        // A full-payment entry has no repayment period, so that row is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.collect_detail_repay_period_textview).getVisibility());
        detail.findViewById(R.id.titlebar_left_button).performClick();
        list.findViewById(R.id.titlebar_left_button).performClick();
        assertTrue(detail.isFinishing() && list.isFinishing());
    }

    @Test
    public void listShowsNewestFirst() {
        // The older entry is stored first, yet the list puts the newer one on top.
        save(CalculateEntity.TYPE_FULL, 100000, 2 * 3600000L);
        save(CalculateEntity.TYPE_LOAN, 200000, 5 * 60000L);
        Activity list = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals("贷款购车20万元", text(row(list, 0), R.id.item_name_textview));
        assertEquals("5分钟前", text(row(list, 0), R.id.item_time_textview));
        assertEquals("全款购车10万元", text(row(list, 1), R.id.item_name_textview));
        assertEquals("2小时前", text(row(list, 1), R.id.item_time_textview));
    }

    @Test
    public void deleteRemovesTheChosenStoredItem() {
        save(CalculateEntity.TYPE_FULL, 100000, 0);
        save(CalculateEntity.TYPE_FULL, 200000, 0);
        Activity list = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Cancelling leaves both entries in place.
        delete(list, R.id.dialog_cancel_button);
        assertEquals(2, store().size());
        // The first shown row is the newest, the last stored.
        delete(list, R.id.dialog_confirm_button);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store().size());
        // The 200000 entry, saved last and shown first, is the one that was removed.
        assertEquals(100000, ((CalculateEntity) store().getList().get(0)).getCarInfoEntity().getPrice());
        // The list refreshes at once, so the remaining entry is now the top row.
        assertEquals("全款购车10万元", text(row(list, 0), R.id.item_name_textview));

        delete(list, R.id.dialog_confirm_button);
        assertEquals(0, store().size());
        // With the list empty, this button closes the screen.
        list.findViewById(R.id.collect_to_count_button).performClick();
        assertTrue(list.isFinishing());
    }
}

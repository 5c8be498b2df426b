/*
 * Shows the saved cost calculations, with the most recently stored entry first. onCreate loads
 * every entry from the persistent list, then picks one of two layouts. If nothing is saved, it
 * shows a no-data layout whose button is wired to CollectFinishListener. Otherwise it shows a list
 * whose tap opens the detail screen and whose long press opens a delete dialog. The helper
 * listener classes read and change collectList, adapter and toCountButton directly. After any
 * change to the layout, bindViews must run before setupTitleBar.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.CalculateEntity;
import com.elrara.apps.carloan.R;
import com.elrara.libs.common.BaseActivity;
import com.vanchu.libs.common.storage.PersistentList;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {
    private TextView titleTextView;
    private ImageView leftButton;
    private ListView listView;

    Button toCountButton;
    /**
     * Holds the entries in reverse storage order, so row i matches store index size-1-i. The
     * adapter wraps this same list, so a removal here shows up after notifyDataSetChanged.
     */
    ArrayList<CalculateEntity> collectList;
    CollectListAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CollectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 对话框宽度设为屏幕宽度的 80%，并填入内容
     */
    private void setupDialogLayout(LinearLayout dialogView, Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWidth = dm.widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Uses 80% of the screen width, e.g. a 1080-pixel-wide display gives an 864-pixel dialog.
        lp.width = (int) (0.8 * dialogWidth);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(dialogView);
    }

    void showDeleteDialog(int pos) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delete_collect_item, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is sized and filled, because AlertDialog sets up
        // its own content when first shown and would replace a view set earlier.
        dialog.show();
        setupDialogLayout(dialogView, dialog);
        Button cancelButton = (Button) dialogView.findViewById(R.id.dialog_cancel_button);
        Button confirmButton = (Button) dialogView.findViewById(R.id.dialog_confirm_button);
        // Both buttons get the same listener type, which tells them apart by view id and dismisses
        // the dialog either way.
        cancelButton.setOnClickListener(new DeleteDialogClickListener(this, dialog, pos));
        confirmButton.setOnClickListener(new DeleteDialogClickListener(this, dialog, pos));
    }

    /**
     * Must run after setContentView, because findViewById only searches the current layout. Both
     * layouts therefore need the title bar ids.
     */
    final void bindViews() {
        titleTextView = (TextView) findViewById(R.id.titlebar_title_textview);
        leftButton = (ImageView) findViewById(R.id.titlebar_left_button);
    }

    final boolean isEmpty() {
        return collectList.size() == 0;
    }

    private void loadCollects() {
        collectList = new ArrayList<CalculateEntity>();
        // Opens the same storage key that DeleteDialogClickListener removes from.
        PersistentList store = new PersistentList(this, "collect_cost_of_car_list", -1, null);
        Log.d("hhh", "" + store.size());
        // Walks from the last stored item to the first, e.g. a store of A, B, C gives a list of C,
        // B, A.
        for (int i = store.size() - 1; i >= 0; i--) {
            collectList.add((CalculateEntity) store.getList().get(i));
        }
    }

    final void setupTitleBar() {
        titleTextView.setText("收藏中心");
        leftButton.setImageResource(R.drawable.icon_titlebar_return_button);
        leftButton.setOnClickListener(new CollectBackClickListener(this));
    }

    private void setupListView() {
        adapter = new CollectListAdapter(this, collectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        listView.setOnItemLongClickListener(new CollectItemLongClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCollects();
        // In the empty branch listView and adapter stay unset, so only the no-data button is
        // wired.
        if (isEmpty()) {
            setContentView(R.layout.activity_collect_no_data);
            toCountButton = (Button) findViewById(R.id.collect_to_count_button);
            toCountButton.setOnClickListener(new CollectFinishListener(this));
        } else {
            setContentView(R.layout.activity_collect);
            listView = (ListView) findViewById(R.id.collect_listview);
            setupListView();
        }
        // Runs after either branch, so the title bar is found in whichever layout was chosen.
        bindViews();
        setupTitleBar();
    }
}

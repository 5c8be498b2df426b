/*
 * Handles both delete dialog buttons. Cancel only closes the dialog. Confirm removes the entry
 * from the in-memory list and from persistent storage, refreshes the adapter and shows a toast.
 * When nothing remains, it also switches to the no-data layout.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.storage.PersistentList;
import com.vanchu.libs.common.ui.ToastUtil;

class DeleteDialogClickListener implements View.OnClickListener {
    final CollectActivity activity;
    private Dialog dialog;
    private int position;

    public DeleteDialogClickListener(CollectActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_button:
                break;
            case R.id.dialog_confirm_button:
                // The in-memory row and its stored copy are removed separately. The storage index
                // comes from the store's own size, e.g. row 0 of three entries deletes store index
                // 2.
                activity.collectList.remove(position);
                PersistentList store = new PersistentList(activity.getApplicationContext(), "collect_cost_of_car_list", -1, null);
                // 显示列表为倒序，需换算回存储中的下标
                store.remove(store.size() - 1 - position);
                activity.adapter.notifyDataSetChanged();
                ToastUtil.show(activity, "删除成功！");
                // The new layout replaces the old views, so the title bar must be rebound and the
                // no-data button wired again, just as in onCreate.
                if (activity.isEmpty()) {
                    activity.setContentView(R.layout.activity_collect_no_data);
                    activity.toCountButton = (Button) activity.findViewById(R.id.collect_to_count_button);
                    activity.toCountButton.setOnClickListener(new CollectFinishListener(activity));
                    activity.bindViews();
                    activity.setupTitleBar();
                }
                break;
        }
        // Runs for cancel, confirm and any other id, so the dialog always closes.
        dialog.dismiss();
    }
}

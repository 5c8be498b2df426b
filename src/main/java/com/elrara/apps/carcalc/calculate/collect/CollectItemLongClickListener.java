/*
 * Opens the delete dialog for the long-pressed row position.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.view.View;
import android.widget.AdapterView;

class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectActivity activity;

    CollectItemLongClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showDeleteDialog(position);
        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}

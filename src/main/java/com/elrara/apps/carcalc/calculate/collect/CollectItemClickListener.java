/*
 * Opens the detail screen for a tapped row. It takes the entry from collectList at the same
 * position, which matches because the adapter shows that same list.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.carcalc.calculate.CalculateEntity;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectActivity activity;

    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CalculateEntity data = activity.collectList.get(position);
        CollectDetailActivity.start(activity, data);
    }
}

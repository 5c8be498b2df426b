/*
 * Holds the five text views of one collect list row so CollectListAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.widget.TextView;

class CollectListViewHolder {

    public TextView nameText;
    public TextView timeText;
    public TextView totalCostText;
    public TextView necessaryCostText;
    public TextView commercialInsuranceText;

    final CollectListAdapter adapter;

    CollectListViewHolder(CollectListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Feeds a list of saved calculation results to a list view, one row per entry. Each row is
 * inflated from the item layout once, and its five text views are cached in a
 * CollectListViewHolder stored as the view's tag. Recycled rows reuse that holder, so getView only
 * rebinds text. The row shows the purchase type and price, a relative save time, and three cost
 * figures passed through PriceFormatter.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.CalculateEntity;
import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carcalc.calculate.format.RelativeTimeFormatter;
import com.elrara.apps.carloan.R;

import java.util.ArrayList;

//收藏列表adapter
public class CollectListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<CalculateEntity> items;  // 计算结果集合

    /**
     * Keeps the given list itself, not a copy.
     */
    public CollectListAdapter(Context context, ArrayList<CalculateEntity> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CollectListViewHolder viewHolder = null;
        // A null view means no recycled row is available, so inflate a new one and cache its text
        // views; otherwise the tag set below is read back.
        if (view == null) {
            viewHolder = new CollectListViewHolder(this);
            view = inflater.inflate(R.layout.item_collect_list, null);

            viewHolder.nameText = (TextView) view.findViewById(R.id.item_name_textview);
            viewHolder.timeText = (TextView) view.findViewById(R.id.item_time_textview);
            viewHolder.totalCostText = (TextView) view.findViewById(R.id.item_total_cost_textview);
            viewHolder.necessaryCostText = (TextView) view.findViewById(R.id.item_necessary_cost_textview);
            viewHolder.commercialInsuranceText = (TextView) view.findViewById(R.id.item_commercial_insurance_textview);

            // Storing the holder as the tag is what lets the else branch skip findViewById on
            // later calls.
            view.setTag(viewHolder);
        } else {
            viewHolder = (CollectListViewHolder) view.getTag();
        }

        //区分全款贷款显示问题
        String buyType = null;
        if (items.get(position).getType() == CalculateEntity.TYPE_FULL)
            buyType = "全款购车";
        else if (items.get(position).getType() == CalculateEntity.TYPE_LOAN)
            buyType = "贷款购车";

        // Divides the price by 10000 to express it in 万 units, so a price of 150000 shows as 15
        // before the 万元 suffix, in whatever number form the price's type gives after division.
        viewHolder.nameText.setText(buyType + items.get(position).getCarInfoEntity().getPrice() / 10000 + "万元");

        viewHolder.timeText.setText(RelativeTimeFormatter.format(items.get(position).getTime()));

        viewHolder.totalCostText.setText(PriceFormatter.format(items.get(position).getTotalCost()));

        viewHolder.necessaryCostText.setText(PriceFormatter.format(items.get(position).getNecessaryCost()));

        viewHolder.commercialInsuranceText.setText(PriceFormatter.format(items.get(position).getCommercialInsuranceCost()));
        return view;
    }
}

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
    private ArrayList items;  // 计算结果集合

    /**
     * Keeps the given list itself, not a copy. Every element must be a CalculateEntity, since
     * getView casts each one.
     */
    public CollectListAdapter(Context context, ArrayList items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The row position doubles as the id, so ids shift whenever the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CollectListViewHolder viewHolder = null;
        // Rows are recycled. Views are looked up once when a row is inflated, then read back from
        // the tag holder.
        if (view == null) {
            viewHolder = new CollectListViewHolder(CollectListAdapter.this);
            view = inflater.inflate(R.layout.item_collect_list, null);

            viewHolder.nameText = (TextView) view.findViewById(R.id.item_name_textview);
            viewHolder.timeText = (TextView) view.findViewById(R.id.item_time_textview);
            viewHolder.totalCostText = (TextView) view.findViewById(R.id.item_total_cost_textview);
            viewHolder.necessaryCostText = (TextView) view.findViewById(R.id.item_necessary_cost_textview);
            viewHolder.commercialInsuranceText = (TextView) view.findViewById(R.id.item_commercial_insurance_textview);

            view.setTag(viewHolder);
        } else {
            viewHolder = (CollectListViewHolder) view.getTag();
        }

        //区分全款贷款显示问题
        String buyType = null;
        if (((CalculateEntity)items.get(i)).getType() == CalculateEntity.TYPE_FULL)
            buyType = "全款购车";
        else if (((CalculateEntity)items.get(i)).getType() == CalculateEntity.TYPE_LOAN)
            buyType = "贷款购车";

        // The price is divided by 10000 so it reads in units of 万元.
        viewHolder.nameText.setText(buyType + ((CalculateEntity)items.get(i)).getCarInfoEntity().getPrice() / 10000 + "万元");

        viewHolder.timeText.setText(RelativeTimeFormatter.format(((CalculateEntity)items.get(i)).getTime()));

        viewHolder.totalCostText.setText(PriceFormatter.format(((CalculateEntity)items.get(i)).getTotalCost()));

        viewHolder.necessaryCostText.setText(PriceFormatter.format(((CalculateEntity)items.get(i)).getNecessaryCost()));

        viewHolder.commercialInsuranceText.setText(PriceFormatter.format(((CalculateEntity)items.get(i)).getCommercialInsuranceCost()));
        return view;
    }
}

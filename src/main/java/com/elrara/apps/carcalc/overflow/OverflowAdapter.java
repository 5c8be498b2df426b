/*
 * Renders each OverflowItem as one text row with an optional left icon, reusing row views that the
 * ListView hands back.
 */
package com.elrara.apps.carcalc.overflow;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.carloan.R;

import java.util.List;

public class OverflowAdapter extends BaseAdapter{
    private Activity activity;
    /**
     * A raw list: every element must be an OverflowItem, or getItemAt throws ClassCastException.
     */
    private List items;
    final DefaultOverflowMenu menu;
    public OverflowAdapter(DefaultOverflowMenu menu,Activity activity,List items){
        this.menu = menu;
        this.activity = activity;
        this.items = items;
    }
    public OverflowItem getItemAt(int position){
        return (OverflowItem)items.get(position);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverflowItem item = getItemAt(position);
        View rtn = convertView;
        if(rtn == null){
            rtn = LayoutInflater.from(activity).inflate(R.layout.item_dialog_over_flow, parent, false);
        }
        TextView text = (TextView)rtn.findViewById(R.id.dialog_over_flow_item_txt);
        text.setText(item.getText());
        Drawable leftDrawable = null;
        // An icon resource of 0 means no icon; the null drawable passed below then also clears any
        // icon left on a reused row.
        if(item.getIconRes() != 0){
            leftDrawable = activity.getResources().getDrawable(item.getIconRes());
            // Bounds are required because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws using the drawable's own bounds.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }
        text.setCompoundDrawables(leftDrawable, null, null, null);
        return rtn;
    }


}

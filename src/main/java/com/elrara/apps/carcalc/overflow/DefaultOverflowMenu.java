/*
 * Concrete overflow popup placed at the top right, just below the title bar, showing a fixed-width
 * styled list through OverflowAdapter. The base constructor drives it: createAdapter, styleList
 * and getBackgroundRes run while the content is built, and measure runs last. showPopup then uses
 * the offsets that measure stored.
 */
package com.elrara.apps.carcalc.overflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.util.DisplayUtil;

import java.util.List;

public class DefaultOverflowMenu extends OverflowMenu{

    public DefaultOverflowMenu(Activity activity, View anchorView, List items,
            OverflowListener listener) {
        super(activity, anchorView,items, listener);
    }
    @Override
    protected BaseAdapter createAdapter(Activity activity, List items) {
        return new OverflowAdapter(this,activity,items);
    }
    
    /**
     * Assigned by measure, which the superclass constructor calls before this class's field
     * initializers run; an initializer here would overwrite the measured values.
     */
    private int offsetX;
    private int offsetY;
    
    @Override
    protected void measure(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // When the visible frame's top is 0, the platform status_bar_height dimension is used
        // instead, if that resource exists.
        if(statusBarHeight == 0){
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resId > 0){
                statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            }
        }
        offsetX = DisplayUtil.dip2px(activity, 3.0F);
        offsetY = statusBarHeight + activity.getResources().getDimensionPixelSize(R.dimen.title_height) + DisplayUtil.dip2px(activity, 3.0F);
    }
    @Override
    protected void styleList(ListView listView) {
        Context context = listView.getContext();
        listView.getLayoutParams().width = DisplayUtil.dip2px(context, 123.0F);
        listView.setPadding(DisplayUtil.dip2px(context, 5.0F), DisplayUtil.dip2px(context, 5.0F), DisplayUtil.dip2px(context, 5.0F), DisplayUtil.dip2px(context, 5.0F));
        listView.setDivider(new ColorDrawable(Color.rgb(81, 101, 142)));
        listView.setDividerHeight(1);
        listView.setSelector(listView.getResources().getDrawable(R.drawable.overflow_item_bg_selector));
    }
    @Override
    protected void showPopup(PopupWindow popupWindow, View anchorView) {
        // With RIGHT|TOP gravity, offsetX counts from the screen's right edge and offsetY from the
        // top.
        popupWindow.showAtLocation(anchorView,Gravity.RIGHT | Gravity.TOP,offsetX,offsetY);
    }
    @Override
    protected int getBackgroundRes() {
        return R.drawable.overflow_bg;
    }

}

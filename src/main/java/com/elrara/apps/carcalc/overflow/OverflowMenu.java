/*
 * Base for a popup list menu. The constructor builds the adapter, content view and PopupWindow in
 * a fixed order and then calls measure. Subclasses supply the adapter, list styling, background,
 * placement and show logic through abstract hooks. A row click dismisses the popup, then reports
 * the position to the OverflowListener; the back key, through BackKeyListener, and outside touches
 * also close it.
 */
package com.elrara.apps.carcalc.overflow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.carloan.R;

import java.util.List;

public abstract class OverflowMenu implements AdapterView.OnItemClickListener{
    private Activity activity;
    private View contentView;
    private ListView listView;
    private PopupWindow popupWindow;
    private OverflowListener listener;
    private List items;
    private BaseAdapter adapter;
    private View anchorView;
    
    /**
     * Order matters: the adapter must exist before initContentView attaches it, and the content
     * view before the PopupWindow wraps it. Every hook runs here, before subclass field
     * initializers.
     */
    public OverflowMenu(Activity activity,View anchorView,List items,OverflowListener listener){
        this.activity = activity;
        this.anchorView = anchorView;
        this.listener = listener;
        this.items = items;
        this.adapter = createAdapter(activity, items);
        initContentView();
        initPopupWindow();
        measure(activity);
    }

    private void initContentView(){
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_over_flow, null);
        contentView.setBackgroundResource(getBackgroundRes());
        listView = (ListView)contentView.findViewById(R.id.dialog_over_flow_listview);
        styleList(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        contentView.setOnKeyListener(new BackKeyListener(this));
    }
    
    private void initPopupWindow(){
        popupWindow = new PopupWindow(contentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // A non-null background, even one with no bitmap, lets PopupWindow dismiss on outside
        // touches; being focusable lets the content view receive the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }
    
    /**
     * @desc popupWindow显示的位置在这里计算
     */
    protected abstract void measure(Activity activity);
    
    /**
     * @desc 定制listView的样式
     */
    protected abstract void styleList(ListView listView);
    
    /**
     * @desc 定制PopupWindow显示样式，例如，从屏幕中间显示或者anchorview的下方显示等等
     */
    protected abstract void showPopup(PopupWindow popupWindow,View anchorView);
    
    /**
     * @desc 子类设置contentView的背景
     */
    protected abstract int getBackgroundRes();
    
    /**
     * @desc 创建ListView的adapter
     */
    protected abstract BaseAdapter createAdapter(Activity activity,List items);
    
    public void show(){
        if(popupWindow != null){
            showPopup(popupWindow, anchorView);
        }
    }
    
    /**
     * Does nothing if the popup is already closed, so a second call has no further effect.
     */
    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dismiss();
        listener.onItemSelected(position);
    }

}

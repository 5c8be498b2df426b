/*
 * Supplies the share popup's grid with one TextView per platform in the list, showing the platform
 * name under its icon. Every getView call builds a new view, and each view gets a
 * PlatformClickListener that holds this adapter and its platform. SharePopup passes itself to
 * setListener to become the adapter's listener. Entries are cast to SharePlatform when read, so
 * the list must hold only SharePlatform values.
 */
package com.elrara.libs.share.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.share.platform.SharePlatform;

import java.util.List;

public class PlatformGridAdapter extends BaseAdapter {
    private List platforms;
    private Activity activity;
    ShareActionListener listener;

    public PlatformGridAdapter(Activity activity, List platforms) {
        this.activity = activity;
        this.platforms = platforms;
    }

    /**
     * Rounds to the nearest pixel: 11 dp at density 1.5 gives 16.5 + 0.5, cut to 17 px.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private TextView createPlatformView(SharePlatform platform) {
        TextView result = new TextView(activity);

        result.setTextColor(activity.getResources().getColor(R.color.popwindow_share_txt));
        result.setGravity(Gravity.CENTER_HORIZONTAL);
        result.setText(platform.getPlatformName());
        result.setCompoundDrawablesWithIntrinsicBounds(0, platform.getPlatformResId(), 0, 0);
        result.setCompoundDrawablePadding(dp2px(activity, 11f));
        // The click handler is attached to each cell view, not to the grid, which is why getView
        // cannot reuse convertView without rebinding it.
        result.setOnClickListener(new PlatformClickListener(this, platform));

        return result;
    }

    public SharePlatform getPlatform(int position) {
        return (SharePlatform) platforms.get(position);
    }

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlatform(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createPlatformView(getPlatform(position));
    }

}

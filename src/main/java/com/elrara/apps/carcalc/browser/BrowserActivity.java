/*
 * Customizes the shared H5Activity web screen through its init hooks, supplying this app's
 * title-bar color, button icons and loading or error visuals. It also forwards resume and pause to
 * MobclickAgent. launch is the way in: it packs a title and URL into the intent.
 */
package com.elrara.apps.carcalc.browser;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elrara.apps.carloan.R;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;
import com.umeng.analytics.MobclickAgent;

public class BrowserActivity extends H5Activity {
	
	@Override
	protected void initBackButton(ImageButton btn) {
		btn.setImageResource(R.drawable.icon_titlebar_return_button);
        btn.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
	}

	@Override
	protected void initTitleBar(RelativeLayout titlebar) {
		titlebar.setBackgroundColor(getResources().getColor(R.color.primary));
	}

	@Override
	protected void initLoadingView(H5LoadingView loadingView) {
		loadingView.setLoadingDrawable(R.drawable.icon_browser_loading);
		loadingView.setErrorDrawable(R.drawable.icon_browser_error_selector);
		// The loading text reads "loading"; the error text asks the user to tap the screen to
		// retry.
		loadingView.setLoadingStr("正在加载中");
		loadingView.setErrorStr("加载失败，点击屏幕重试");
	}

	@Override
	protected void initRefreshButton(ImageButton btn) {
		btn.setImageResource(R.drawable.icon_titlebar_refresh_button);
        btn.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
	}
	
    /**
     * Takes an Activity rather than any Context, so startActivity needs no new-task flag; the
     * extras use the literal keys "title" and "url".
     */
    public static void launch(Activity context,String titleStr,String url){
        Intent intent = new Intent(context,BrowserActivity.class);
        intent.putExtra("title", titleStr);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
	@Override
	  protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	  }

	  @Override
	  protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	  }
    
}

/*
 * Hosts two calculator pages, full payment and loan, in a ViewPager with a radio-button tab strip
 * and a sliding cursor image. selectTab animates the cursor from the current tab, records the new
 * index, and syncs the pager and the checked radio button. The title bar's right button opens an
 * overflow menu whose entries depend on a channel check made in onCreate. onCreate also starts the
 * online session, remote config and push listener, and may run an update check. Back must be
 * pressed twice within two seconds to exit.
 */
package com.elrara.apps.carcalc.calculate;

import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrara.apps.carcalc.Navigator;
import com.elrara.apps.carcalc.config.AppConfig;
import com.elrara.apps.carcalc.constant.ServerConstants;
import com.elrara.apps.carcalc.overflow.DefaultOverflowMenu;
import com.elrara.apps.carcalc.overflow.OverflowItem;
import com.elrara.apps.carcalc.push.PushActivateRecord;
import com.elrara.apps.carcalc.view.SlidingCursorImageView;
import com.elrara.apps.carloan.R;
import com.elrara.libs.online.OnlineParams;
import com.elrara.libs.online.OnlineSession;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.push.PushNotifier;
import com.elrara.libs.record.RecordStore;
import com.elrara.libs.startup.StartupHelper;
import com.elrara.libs.update.UpdateChecker;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.AppInfoUtils;
import com.vanchu.libs.common.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends PushJumpHandleActivity {

	private ImageView rightButton;
	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private SlidingCursorImageView cursorImage;
	
	CalculateActions actions;

	/**
	 * Width of one tab in pixels: screen width divided by the cursor's count. It stays zero until
	 * initCursor runs.
	 */
	private int tabWidth = 0;
	private int currentTab = 0;
	private long lastBackPressTime = 0;
	/**
	 * Set in onCreate from the online hidden-channel list, and read each time the overflow menu is
	 * built.
	 */
	boolean showOtherFeatures = false;

	private View.OnClickListener clickListener = new TabClickListener(this);

	/**
	 * Selecting the tab already shown does nothing, so repeated requests for the same index cause
	 * no animation.
	 */
	void selectTab(int index) {
		if (currentTab == index) {
			return;
		}
		animateCursor(index);
		currentTab = index;
		showPage(index);
	}

	/**
	 * Must run before currentTab is updated, because the start offset comes from the old tab.
	 * Example: with tabWidth 540, going from tab 0 to tab 1 translates from 0 to 540 pixels over
	 * 200 ms. Fill-after keeps the cursor at the end position.
	 */
	private void animateCursor(int index) {
		float from = tabWidth * currentTab;
		float to = tabWidth * index;
		Animation animation = new TranslateAnimation(from, to, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		cursorImage.startAnimation(animation);
	}

	private void showPage(int index) {
		// Passing false switches the page without a smooth scroll.
		viewPager.setCurrentItem(index, false);
		// tabs are separated by divider views, so each tab sits at an even child index
		RadioButton tabBtn = (RadioButton) tabGroup.getChildAt(index * 2);
		tabBtn.setChecked(true);
	}

	private void initActions() {
		actions = new CalculateActions(this);
	}

	private void initViews() {
		initTitleBar();
		initCursor();
		initViewPager();
	}

	private void initTitleBar() {
		TextView title = (TextView) findViewById(R.id.titlebar_title_textview);
		title.setText(getResources().getString(R.string.app_name));
		findViewById(R.id.titlebar_left_button).setVisibility(View.GONE);
		rightButton = (ImageView) findViewById(R.id.titlebar_right_button);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(clickListener);

		tabGroup = (RadioGroup) findViewById(R.id.calculate_slipping);
		tabGroup.findViewById(R.id.calculate_tab_full).setOnClickListener(clickListener);
		tabGroup.findViewById(R.id.calculate_tab_loan).setOnClickListener(clickListener);
	}

	private void initCursor() {
		cursorImage = (SlidingCursorImageView) findViewById(R.id.calculate_cursor_img);
		cursorImage.updateWidth();
		// Example: a 1080-pixel screen and a count of 2 give 540 per tab. The matrix then shifts
		// the cursor under currentTab, which is 0 at startup.
		tabWidth = ScreenUtil.getScreenWidth(this) / cursorImage.getCount();
		Matrix matrix = new Matrix();
		matrix.postTranslate(tabWidth * currentTab, 0);
		cursorImage.setImageMatrix(matrix);
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.calc_viewpager_slipping);
		FullBuyCarFragment fullCarFragment = new FullBuyCarFragment();
		LoanBuyCarFragment loanCarFragment = new LoanBuyCarFragment();
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(0, fullCarFragment);
		fragmentList.add(1, loanCarFragment);
		viewPager.setAdapter(new CalculatePagerAdapter(getSupportFragmentManager(), fragmentList));
		// A limit of 2 keeps both pages alive while the other is shown, so their entered values
		// survive tab switches.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCurrentItem(0);
		// setOverScrollMode exists from API level 9.
		if (Build.VERSION.SDK_INT >= 9) {
			viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	/**
	 * The menu is built fresh on each call. The other-features entry is added only when
	 * showOtherFeatures is true, so the share entry's position shifts by one between the two
	 * cases.
	 */
	final void showOverflowMenu() {
		List<OverflowItem> items = new ArrayList<OverflowItem>();
		items.add(new OverflowItem(R.drawable.icon_overflow_collect, "收藏中心"));
		if (showOtherFeatures) {
			items.add(new OverflowItem(R.drawable.icon_overflow_other, "其它功能"));
		}
		items.add(new OverflowItem(R.drawable.icon_overflow_share, "分享给基友"));
		new DefaultOverflowMenu(this, rightButton, items, new OverflowItemListener(this)).show();
	}

	@Override
	protected void onPushMessage(String extra) {
		Navigator.navigate(this, extra);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate);
		// Actions and views are set up before the online and push services start.
		// showOtherFeatures is computed after the views exist but is only read when the menu
		// opens.
		initActions();
		initViews();
		OnlineSession.start(this);
		StartupHelper.onCreate(this);
		AppConfig.init(ServerConstants.BASE_URL + "/CCServer.php", 10000, this);
		PushActivateRecord.saveLastActivateTime(this, System.currentTimeMillis());
		PushNotifier.setMessageListener(new PushMessageListener(this));
		showOtherFeatures = !OnlineParams.getHiddenChannels(this).contains(AppInfoUtils.getChannel(this));
		
		if (!RecordStore.has(this, 3)) {
			UpdateChecker updater = new UpdateChecker(this);
			updater.check(new UpdateCheckCallback(this));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: a first press at 5000 ms, with a stored last press of 0, is more than 2000
		// apart. It records 5000, shows the toast and consumes the key. A second press at 6500 is
		// within 2000, so it finishes the activity, and the event still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastBackPressTime > 2000) {
				lastBackPressTime = currentTime;
				ToastUtil.show(this, "再按一次退出应用");
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		OnlineSession.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StartupHelper.onResume(getApplicationContext());
		OnlineSession.resume();
	}
}

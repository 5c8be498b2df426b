/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.elrara.apps.carcalc.calculate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CalculatePagerAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments;

	public CalculatePagerAdapter(FragmentManager supportFragmentManager,
			List<Fragment> fragments) {
		super(supportFragmentManager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// An out-of-range position returns the first fragment instead of throwing. With three
		// fragments, position 5 or -1 gives fragments.get(0).
		if (position < 0 || position >= getCount()) {
			return fragments.get(0);
		}
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}

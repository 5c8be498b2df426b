package com.elrara.apps.carcalc.calculate;

import android.support.v4.app.Fragment;

import java.util.List;

public class CalculatePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	private List fragments;

	public CalculatePagerAdapter(android.support.v4.app.FragmentManager supportFragmentManager,
			List fragments) {
		super(supportFragmentManager);
		this.fragments = fragments;
	}

	/**
	 * A position out of range falls back to the first fragment, so the list must not be empty.
	 */
	@Override
	public Fragment getItem(int position) {
		if (position < 0 || position >= getCount()) {
			return  (Fragment) fragments.get(0);
		}
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}

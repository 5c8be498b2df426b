package com.elrara.apps.carcalc.calculate;

import android.support.v4.app.Fragment;

import java.util.List;

public class CalculatePagerAdapter extends android.support.v4.app.y {
	
	private List fragments;

	public CalculatePagerAdapter(android.support.v4.app.q supportFragmentManager,
			List fragments) {
		super(supportFragmentManager);
		this.fragments = fragments;
	}

	/**
	 * A position out of range falls back to the first fragment, so the list must not be empty.
	 */
	@Override
	public Fragment a(int position) {
		if (position < 0 || position >= b()) {
			return  (Fragment) fragments.get(0);
		}
		return (Fragment) fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}

}

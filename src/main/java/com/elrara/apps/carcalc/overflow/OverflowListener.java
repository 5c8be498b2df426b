/*
 * Receives the clicked row's position after the menu has dismissed itself.
 */
package com.elrara.apps.carcalc.overflow;

public interface OverflowListener {
	
	public void onItemSelected(int position);
	
}

/*
 * Immutable label and icon pair for one overflow row; OverflowAdapter draws no icon when iconRes
 * is 0.
 */
package com.elrara.apps.carcalc.overflow;

public class OverflowItem {
	private int iconRes;
	private String text;
    public OverflowItem(int iconRes, String text) {
        super();
        this.iconRes = iconRes;
        this.text = text;
    }
    public int getIconRes() {
        return iconRes;
    }
    public String getText() {
        return text;
    }
	
	
}

/*
 * Consumes back-key events and closes the menu; other keys pass through. Key down and key up both
 * call dismiss, which ignores an already closed menu.
 */
package com.elrara.apps.carcalc.overflow;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener{
    final OverflowMenu menu;
    BackKeyListener(OverflowMenu menu){
        this.menu = menu;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            menu.dismiss();
            return true;
        }
        return false;
    }
}

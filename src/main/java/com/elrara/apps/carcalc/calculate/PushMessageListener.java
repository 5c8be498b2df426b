/*
 * Hands each push message string to Navigator.handleMessage together with the main activity, and
 * adds no handling of its own.
 */
package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carcalc.Navigator;
import com.elrara.libs.push.PushMessageHandler;

class PushMessageListener implements PushMessageHandler {

    final MainActivity activity;

    PushMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        Navigator.handleMessage(activity, msg);
    }
}

package com.elrara.apps.carcalc.calculate;

import com.elrara.apps.carcalc.Navigator;
import com.elrara.libs.h.d;

/**
 * Forwards each message string unchanged to Navigator.handleMessage together with this activity.
 */
class PushMessageListener implements d {

    final MainActivity activity;

    PushMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String msg) {
        Navigator.handleMessage(activity, msg);
    }
}

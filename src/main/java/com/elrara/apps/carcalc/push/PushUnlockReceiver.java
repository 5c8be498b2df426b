/*
 * On a user-present broadcast, asks PushActivateRecord whether an activation is due and, if so,
 * posts a notification built from app string resources.
 */
package com.elrara.apps.carcalc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.carloan.R;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushNotifier;

public class PushUnlockReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The test asks whether the user-present constant ends with the received action string,
		// and only then goes on.
		if(Intent.ACTION_USER_PRESENT.endsWith(intent.getAction())){
			// tryActivate saves the new time itself when it returns true, so the next unlock
			// within 30 days posts nothing.
			if(PushActivateRecord.tryActivate(context)){
				PushMessage pushMessage = new PushMessage();
				pushMessage.setType(1);
				String msg = context.getString(R.string.push_activate_user_content);
				pushMessage.setTitle(context.getString(R.string.app_name));
				pushMessage.setContent(msg);
				pushMessage.setTicker(msg);
				pushMessage.setExtra("");
				PushNotifier.showNotification(context, pushMessage);
			}			
		}
	}
}

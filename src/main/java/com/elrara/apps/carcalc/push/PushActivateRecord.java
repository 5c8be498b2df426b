/*
 * Stores a timestamp in private shared preferences and uses it to allow one activation per period
 * of more than 30 days.
 */
package com.elrara.apps.carcalc.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.util.DateUtil;

public class PushActivateRecord {
	
	public static void saveLastActivateTime(Context context, long time){
		SharedPreferences.Editor editor = context.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE).edit();
		editor.putLong("push_activate_user_last_activate_time", time);
		editor.commit();
	}
	
	public static boolean tryActivate(Context context){
		SharedPreferences prefs =  context.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE);
		long time = prefs.getLong("push_activate_user_last_activate_time", 0);
		
		// A missing record reads as 0 and returns false without saving, so activation can only
		// start after saveLastActivateTime has stored a first time.
		if(0 == time){
			return false;
		}
		
		long curTime = System.currentTimeMillis();
		int day = DateUtil.daysBetween(time, curTime);
		
		// Only a gap of more than 30 days fires; the current time is then saved, so the next
		// activation needs another 31 or more days.
		if(day > 30){
			saveLastActivateTime(context, curTime);
			return true;
		}
		
		return false;
	}
}

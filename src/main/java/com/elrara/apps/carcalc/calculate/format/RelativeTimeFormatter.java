/*
 * Turns a stored timestamp into a relative label: just now under a minute, minutes under an hour,
 * hours under a day, otherwise a yyyy-MM-dd date.
 */
package com.elrara.apps.carcalc.calculate.format;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RelativeTimeFormatter {
    public static String format(long millis) {
        //millis 为存储的时间
        long delta = System.currentTimeMillis() - millis;
        // A timestamp later than the current time gives an empty string.
        if (delta < 0) {
            return "";
        }
        if (delta < 1 * DateUtils.MINUTE_IN_MILLIS) {
            return "刚刚";
        }
        if (delta < 60 * DateUtils.MINUTE_IN_MILLIS) {
            // Whole minutes are truncated, e.g. 150 seconds gives 2.
            long minutes = delta / DateUtils.MINUTE_IN_MILLIS;
            return minutes + "分钟前";
        }
        if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
            long hours = delta / DateUtils.HOUR_IN_MILLIS;
            return hours + "小时前";
        }
        return formatDays(delta);
    }
    private static String formatDays(long millis) {
        // The date is counted back from the current time by whole elapsed days, e.g. 36 hours goes
        // back 1 day.
        int days = (int) (millis / DateUtils.DAY_IN_MILLIS);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}

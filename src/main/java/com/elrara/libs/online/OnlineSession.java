/*
 * start sends the parameters request; resume and pause are meant to be called in pairs, each pause
 * adding the time since the matching resume to duration.
 */
package com.elrara.libs.online;

import android.content.Context;
import android.os.SystemClock;

import com.elrara.libs.config.AppConfig;
import com.elrara.libs.http.HttpRequest;

/**
 * Fetches the online parameters at start and keeps the time the app spends in the foreground.
 */
public class OnlineSession {

    /**
     * Built once when the class loads, from AppConfig.baseUrl, which is itself fixed when
     * AppConfig loads.
     */
    private static final String paramsUrl = AppConfig.baseUrl + "/mobi/v1/config/online_params.json";

    /**
     * elapsedRealtime of the last resume; 0 while paused.
     */
    private static long resumeTime = 0;

    /**
     * Foreground time in milliseconds, summed over the resumed periods.
     */
    private static long duration = 0;

    public static void start(Context context) {
        HttpRequest.create(context, paramsUrl,
                new OnlineParamsCallback(context.getApplicationContext())).send();
    }

    public static void resume() {
        resumeTime = SystemClock.elapsedRealtime();
    }

    public static void pause() {
        // A pause without a prior resume adds nothing; a resume at 1000 ms followed by a pause at
        // 4000 ms adds 3000.
        if (resumeTime > 0) {
            duration += SystemClock.elapsedRealtime() - resumeTime;
            resumeTime = 0;
        }
    }
}

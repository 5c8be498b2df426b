/*
 * Starts one request per check call and leaves reading the reply to UpdateFetchCallback, which
 * gets the activity as the Context for looking up the installed version.
 */
package com.elrara.libs.update;

import android.app.Activity;

import com.elrara.libs.config.AppConfig;
import com.elrara.libs.http.HttpRequest;

/**
 * Asks the server for the latest version; the callback hears only of a newer versionCode than the
 * installed one. An older or equal version, or an error, gives nothing.
 */
public class UpdateChecker {

    /**
     * Built once when the class loads, so the value of AppConfig.baseUrl at that moment is the one
     * used.
     */
    private static final String updateUrl = AppConfig.baseUrl + "/mobi/v1/config/update.json";

    private final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void check(UpdateCallback callback) {
        // Each call sends its own request, and nothing here stops checks from overlapping.
        HttpRequest.create(this.activity, updateUrl, new UpdateFetchCallback(this.activity, callback))
                .send();
    }
}

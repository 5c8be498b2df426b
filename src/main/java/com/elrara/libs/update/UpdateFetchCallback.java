/*
 * Handles the update reply. parse passes the JSON through unchanged, and onSuccess compares its
 * versionCode with the installed package's.
 */
package com.elrara.libs.update;

import android.content.Context;
import android.content.pm.PackageManager;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares the fetched versionCode with the installed one and passes a newer version on.
 */
class UpdateFetchCallback implements HttpCallback {

    final Context context;
    final UpdateCallback callback;

    UpdateFetchCallback(Context context, UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        // The whole object goes on unchanged, and onSuccess does all the reading.
        return json;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        // optInt gives 0 when versionCode is missing or not a number, so such a reply never beats
        // an installed version of 1 or more; a server 12 against an installed 11 is reported,
        // while 11 against 11 is not.
        if (json.optInt("versionCode") > installedVersionCode()) {
            // A missing field arrives as an empty string, not null.
            this.callback.onNewVersion(json.optString("versionName"), json.optString("desc"),
                    json.optString("url"));
        }
    }

    @Override
    public void onError(int ret, String msg) {
    }

    private int installedVersionCode() {
        try {
            return this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive versionCode from the server
            // is then reported.
            return 0;
        }
    }
}

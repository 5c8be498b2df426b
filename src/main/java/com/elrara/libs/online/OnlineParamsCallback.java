/*
 * Receives the online-parameters answer: parse passes the JSON object through untouched on the
 * background thread, and onSuccess writes both values on the main thread.
 */
package com.elrara.libs.online;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores fetched parameters for OnlineParams; a fetched answer replaces the stored values. Errors
 * keep the stored values.
 */
class OnlineParamsCallback implements HttpCallback {

    final Context context;

    OnlineParamsCallback(Context context) {
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return json;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        JSONArray channels = json.optJSONArray(OnlineParams.KEY_HIDDEN_CHANNELS);
        SharedPreferences.Editor editor = OnlineParams.prefs(this.context).edit();
        editor.putString(OnlineParams.KEY_HIDDEN_CHANNELS,
                channels == null ? "[]" : channels.toString());
        editor.putString(OnlineParams.KEY_SHARE_IMAGE_URL,
                json.optString(OnlineParams.KEY_SHARE_IMAGE_URL));
        editor.commit();
    }

    @Override
    public void onError(int ret, String msg) {
    }
}

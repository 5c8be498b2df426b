/*
 * Parses the calculator-settings answer into a fresh AppConfig and stores the raw JSON under
 * KEY_ANSWER in the calc_settings preferences. read is shared with AppConfig.init, which runs it
 * on the stored answer at start, so both paths build the config the same way. parse passes the
 * JSON through unchanged, and onSuccess does the reading.
 */
package com.elrara.apps.carcalc.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the settings answer and keeps it for the next start; a missing field keeps its default, an
 * error keeps every default.
 */
class SettingsCallback implements HttpCallback {

    static final String PREFS_NAME = "calc_settings";
    static final String KEY_ANSWER = "answer";

    final Context context;

    SettingsCallback(Context context) {
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return json;
    }

    /**
     * Starts from a new AppConfig with defaults, so every field absent from json keeps its
     * default. For example, {"settings":{"loanSettings":{"rateTable":{"rate1":490}}}} changes only
     * rate1, to 490.
     */
    static AppConfig read(JSONObject json) {
        AppConfig config = new AppConfig();
        JSONObject rates = json.optJSONObject("settings");
        // Each level is read only while the one above exists. A missing settings or loanSettings
        // object leaves the whole rate table at its defaults.
        rates = rates == null ? null : rates.optJSONObject("loanSettings");
        rates = rates == null ? null : rates.optJSONObject("rateTable");
        if (rates != null) {
            RateTable table = config.settings.loanSettings.rateTable;
            table.rate1 = rates.optInt("rate1", table.rate1);
            table.rate2 = rates.optInt("rate2", table.rate2);
            table.rate3 = rates.optInt("rate3", table.rate3);
            table.rate4 = rates.optInt("rate4", table.rate4);
            table.rate5 = rates.optInt("rate5", table.rate5);
        }
        JSONObject recommend = json.optJSONObject("configData");
        recommend = recommend == null ? null : recommend.optJSONObject("calcConfig");
        // The same guarded walk applies to configData, then calcConfig, then recommendSettings; a
        // gap anywhere keeps show and url at their defaults.
        recommend = recommend == null ? null : recommend.optJSONObject("recommendSettings");
        if (recommend != null) {
            CalcSettings settings = config.configData.calcConfig.recommendSettings;
            settings.show = recommend.optBoolean("show", settings.show);
            settings.url = recommend.optString("url", settings.url);
        }
        return config;
    }

    @Override
    public void onSuccess(Object result) {
        // The new config is in use before the answer is stored. If the write fails, the next start
        // falls back to the older stored answer or to the defaults.
        AppConfig.replace(read((JSONObject) result));
        // commit writes synchronously on the thread that runs onSuccess.
        prefs(this.context).edit().putString(KEY_ANSWER, result.toString()).commit();
    }

    /**
     * An error leaves the current instance, which may already hold the answer stored by init.
     */
    @Override
    public void onError(int ret, String msg) {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

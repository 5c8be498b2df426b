package com.elrara.apps.carcalc.config;

import com.elrara.libs.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the settings answer; a missing field keeps its default, an error keeps every default.
 */
class SettingsCallback implements HttpCallback {

    @Override
    public Object parse(JSONObject json) throws JSONException {
        AppConfig config = new AppConfig();
        JSONObject rates = json.optJSONObject("settings");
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
        AppConfig.replace((AppConfig) result);
    }

    @Override
    public void onError(int ret, String msg) {
    }
}

/*
 * Keeps the calculator's current settings in a replaceable singleton. init first loads the answer
 * SettingsCallback stored in shared preferences, then sends a request whose success replaces the
 * instance again. Readers should call getInstance each time rather than hold the object, because
 * replace swaps it.
 */
package com.elrara.apps.carcalc.config;

import android.content.Context;

import com.elrara.libs.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calculator's settings. The defaults ship with the app; init replaces them with the answer
 * kept from the last start, then with what the calculator-settings server answers.
 */
public class AppConfig {
    public static final String DSP_APP_ID = "1001";
    public static final String DSP_APP_KEY = "carcalc";

    /**
     * Starts with the built-in defaults, so getInstance is never null, even before init.
     */
    private static AppConfig instance = new AppConfig();

    public Settings settings = new Settings();
    public ConfigData configData = new ConfigData();

    public static AppConfig getInstance() {
        return instance;
    }

    public static void init(String url, int timeout, Context context) {
        String kept = SettingsCallback.prefs(context).getString(SettingsCallback.KEY_ANSWER, null);
        // A stored answer that is not valid JSON is only logged. The defaults then stay until the
        // server answers.
        if (kept != null) {
            try {
                replace(SettingsCallback.read(new JSONObject(kept)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The callback gets the application context, which it later uses to open the preferences.
        HttpRequest.create(context, url, new SettingsCallback(context.getApplicationContext()))
                .setTimeout(timeout).send();
    }

    /**
     * Package-private and called from init and SettingsCallback.onSuccess. The swap is a plain
     * assignment with no locking.
     */
    static void replace(AppConfig config) {
        instance = config;
    }

    public static class Settings {
        public LoanSettings loanSettings = new LoanSettings();
    }

    public static class LoanSettings {
        public RateTable rateTable = new RateTable();
    }

    public static class ConfigData {
        public CalcConfig calcConfig = new CalcConfig();
    }

    public static class CalcConfig {
        public CalcSettings recommendSettings = new CalcSettings();
    }
}

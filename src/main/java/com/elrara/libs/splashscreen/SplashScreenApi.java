/*
 * Builds the splash-config request and turns its JSON reply into a SplashScreenEntity.
 */
package com.elrara.libs.splashscreen;

import android.content.Context;

import com.elrara.libs.config.AppConfig;
import com.elrara.libs.http.HttpCallback;
import com.elrara.libs.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenApi {

    private static final String splashUrl = AppConfig.baseUrl + "/mobi/v1/config/splash.json";

    /**
     * sizeLevel is the bucket from getSizeLevel, sent as "size".
     */
    public static void fetchSplashConfig(Context context, String sizeLevel,
            HttpCallback callback) {
        // The URL is fixed when this class is initialized, so later changes to AppConfig.baseUrl
        // are not seen.
        HttpRequest.create(context, splashUrl, callback).addParam("size", sizeLevel).send();
    }

    public static SplashScreenEntity parseEntity(JSONObject json) throws JSONException {
        SplashScreenEntity entity;

        // A reply without "data" yields empty strings and time 0, which has no image and counts as
        // expired, so nothing is shown; missing fields inside "data" fall back to "" and 0 through
        // optString and optLong.
        if (json.has("data")) {
            JSONObject data = json.getJSONObject("data");
            String btnDesc = data.optString("btnDesc");
            String btnLink = data.optString("btnLink");
            String imgUrl = data.optString("img");
            long endTimestamp = data.optLong("endTimestamp");
            entity = new SplashScreenEntity(btnDesc, btnLink, imgUrl, endTimestamp);
        } else {
            entity = new SplashScreenEntity("", "", "", 0);
        }
        return entity;
    }
}

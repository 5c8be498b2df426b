/*
 * Getters read the values that OnlineParamsCallback stores in the private "online_params"
 * preferences; both sides share the key constants and prefs().
 */
package com.elrara.libs.online;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters set on the server, as OnlineSession last fetched them; a fetch takes effect from the
 * next read.
 */
public class OnlineParams {

    static final String PREFS_NAME = "online_params";
    static final String KEY_HIDDEN_CHANNELS = "hidden_channels";
    static final String KEY_SHARE_IMAGE_URL = "share_image_url";

    /**
     * Channels whose users don't see the other features; empty until fetched.
     */
    public static List<String> getHiddenChannels(Context context) {
        List<String> channels = new ArrayList<String>();
        // The hidden channels are kept as a JSON array string, and "[]" is the default before any
        // fetch, which gives an empty list.
        String stored = prefs(context).getString(KEY_HIDDEN_CHANNELS, "[]");
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                channels.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed stored string is logged and yields the entries read before the failure,
            // usually none.
            e.printStackTrace();
        }
        return channels;
    }

    /**
     * The image of shared links; defaultUrl until a non-empty one is fetched.
     */
    public static String getShareImageUrl(Context context, String defaultUrl) {
        String url = prefs(context).getString(KEY_SHARE_IMAGE_URL, "");
        // An empty string, stored when the answer has no image URL, also falls back to defaultUrl.
        if (TextUtils.isEmpty(url)) {
            return defaultUrl;
        }
        return url;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

/*
 * Feeds version JSON straight to UpdateFetchCallback.onSuccess, with no network, and records each
 * onNewVersion call as name|desc|url.
 */
package com.elrara.libs.update;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateFetchCallbackTest {

    /** The manifest's versionCode is 1: only a greater one is offered. */
    @Test
    public void onlyANewerVersionCodeIsOffered() throws Exception {
        final List<String> offered = new ArrayList<String>();
        UpdateFetchCallback callback = new UpdateFetchCallback(RuntimeEnvironment.getApplication(), new UpdateCallback() {
            @Override
            public void onNewVersion(String versionName, String desc, String url) {
                offered.add(versionName + "|" + desc + "|" + url);
            }
        });
        callback.onSuccess(new JSONObject("{\"versionCode\": 0, \"versionName\": \"0.9\"}"));
        callback.onSuccess(new JSONObject("{\"versionCode\": 1, \"versionName\": \"1.0\"}"));
        // A version equal to or below the manifest's, and an answer with no versionCode at all,
        // offer nothing and throw nothing.
        callback.onSuccess(new JSONObject("{}"));
        assertTrue(offered.isEmpty());
        callback.onSuccess(new JSONObject("{\"versionCode\": 2, \"versionName\": \"1.1\", \"desc\": \"d\", \"url\": \"u\"}"));
        // Exactly one offer, with versionName, desc and url passed through as served.
        assertEquals("[1.1|d|u]", offered.toString());
    }
}

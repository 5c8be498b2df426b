/*
 * Drives OnlineParamsCallback.onSuccess directly with JSON objects, with no server involved, and
 * reads the results back through the static OnlineParams getters; each answer replaces what the
 * previous one stored.
 */
package com.elrara.libs.online;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineParamsTest {

    /** No hidden channel and the given image until fetched; a later answer without them brings the defaults back. */
    @Test
    public void defaultsUntilFetchedAndWhenAnAnswerLacksThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(OnlineParams.getHiddenChannels(context).isEmpty());
        // With nothing stored, getShareImageUrl returns its second argument unchanged.
        assertEquals("given.png", OnlineParams.getShareImageUrl(context, "given.png"));

        OnlineParamsCallback callback = new OnlineParamsCallback(context);
        callback.onSuccess(new JSONObject("{\"hidden_channels\": [\"a\", \"b\"], \"share_image_url\": \"served.png\"}"));
        // The hidden_channels array comes back as a list in the order it was served.
        assertEquals(Arrays.asList("a", "b"), OnlineParams.getHiddenChannels(context));
        assertEquals("served.png", OnlineParams.getShareImageUrl(context, "given.png"));

        callback.onSuccess(new JSONObject("{}"));
        assertTrue(OnlineParams.getHiddenChannels(context).isEmpty());
        assertEquals("given.png", OnlineParams.getShareImageUrl(context, "given.png"));
    }
}

/*
 * Three steps of one request's answer: parse turns the body's JSON into any object, which
 * onSuccess then receives unchanged.
 */
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * parse runs on the request's background thread; onSuccess and onError run on the main thread.
 */
public interface HttpCallback {

    /**
     * A JSONException thrown here is turned into onError with -2.
     */
    Object parse(JSONObject json) throws JSONException;

    void onSuccess(Object result);

    /**
     * ret is -1 for a network or IO error, -2 for a body that is not JSON, else the HTTP status.
     */
    void onError(int ret, String msg);
}

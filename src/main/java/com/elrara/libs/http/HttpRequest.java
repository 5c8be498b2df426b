/*
 * Builder for a GET: query parameters accumulate in a string, and send joins them to the URL and
 * starts a new thread running HttpTask.
 */
package com.elrara.libs.http;

import android.content.Context;
import android.net.Uri;

/**
 * A GET request: create, add query parameters, optionally set the timeout, then send. The answer
 * is read on a background thread and handed to the callback as described in HttpCallback.
 */
public class HttpRequest {

    private final String url;
    private final HttpCallback callback;
    private final StringBuilder query = new StringBuilder();
    private int timeout = 10000;

    private HttpRequest(String url, HttpCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public static HttpRequest create(Context context, String url, HttpCallback callback) {
        return new HttpRequest(url, callback);
    }

    /**
     * Appends name=value to the query string, both URL-encoded.
     */
    public HttpRequest addParam(String name, String value) {
        // Pairs are separated by '&', so addParam("a","1") then addParam("b","x y") builds
        // "a=1&b=x%20y".
        if (this.query.length() > 0) {
            this.query.append('&');
        }
        this.query.append(Uri.encode(name)).append('=').append(Uri.encode(value));
        return this;
    }

    /**
     * Connect and read timeout in milliseconds; 10 s unless set.
     */
    public HttpRequest setTimeout(int millis) {
        this.timeout = millis;
        return this;
    }

    public void send() {
        String fullUrl = this.url;
        if (this.query.length() > 0) {
            // A base URL without '?' gets "?a=1" appended; one that already has a query, such as
            // "path/p?x=1", gets "&a=1".
            fullUrl += (fullUrl.indexOf('?') < 0 ? "?" : "&") + this.query;
        }
        // Every call starts its own thread, so sending twice makes two requests and two callbacks.
        new Thread(new HttpTask(fullUrl, this.timeout, this.callback)).start();
    }
}

/*
 * Performs the request that HttpRequest.send starts on its own thread. Each way it can end becomes
 * one HttpResultRunnable posted to the main looper: a non-200 status, a body that parse rejects,
 * an IO failure, or a parsed result.
 */
package com.elrara.libs.http;

import android.os.Handler;
import android.os.Looper;

import com.elrara.libs.file.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs on the background thread: fetches the URL, parses the UTF-8 body as JSON through the
 * callback and posts the outcome to the main thread.
 */
class HttpTask implements Runnable {

    final String url;
    final int timeout;
    final HttpCallback callback;

    HttpTask(String url, int timeout, HttpCallback callback) {
        this.url = url;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setConnectTimeout(this.timeout);
            conn.setReadTimeout(this.timeout);
            int code = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, is reported with the status
            // and its reason phrase, and the body is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                post(new HttpResultRunnable(this.callback, code, conn.getResponseMessage()));
                return;
            }
            // IO errors while reading the body fall to the outer catch and are reported as -1.
            String body = FileUtil.readText(conn.getInputStream());
            Object result;
            try {
                result = this.callback.parse(new JSONObject(body));
            } catch (JSONException e) {
                post(new HttpResultRunnable(this.callback, -2, e.getMessage()));
                return;
            }
            post(new HttpResultRunnable(this.callback, result));
        } catch (IOException e) {
            post(new HttpResultRunnable(this.callback, -1, e.toString()));
        } finally {
            // Runs after every outcome, including the early returns above.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void post(Runnable runnable) {
        // A Handler on the main looper makes the callbacks run on the main thread, whatever thread
        // posts them.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

package com.elrara.libs.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
            if (code != HttpURLConnection.HTTP_OK) {
                post(new HttpResultRunnable(this.callback, code, conn.getResponseMessage()));
                return;
            }
            String body = readBody(conn.getInputStream());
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
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

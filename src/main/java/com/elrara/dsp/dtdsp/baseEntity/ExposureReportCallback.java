/*
 * Receives the answer to an exposure GET sent by AbsAdEntity.onExposured. parse passes the JSON
 * through and success is ignored. An error logs the address and return code, and nothing is
 * retried.
 */
package com.elrara.dsp.dtdsp.baseEntity;

import com.elrara.dsp.dtdsp.util.Logger;
import com.elrara.libs.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an exposure report; nothing waits for it, a failure is only logged.
 */
class ExposureReportCallback implements HttpCallback {

    /**
     * Kept so the error log can name the address that failed.
     */
    final String url;

    ExposureReportCallback(String url) {
        this.url = url;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return json;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(int ret, String msg) {
        Logger.error(ExposureReportCallback.class.getSimpleName(), "exposure report failed: " + url + " ret = " + ret);
    }
}

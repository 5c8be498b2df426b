/*
 * Handles the server reply to the splash request. parse turns the JSON into a SplashScreenEntity
 * through SplashScreenApi. onSuccess stores it in the cache and, if it has an image URL and has
 * not expired, hands it to the given SplashCallback. Errors are only logged.
 */
package com.elrara.libs.splashscreen;

import android.text.TextUtils;

import com.elrara.libs.http.HttpCallback;
import com.vanchu.libs.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SplashFetchCallback implements HttpCallback {

    final SplashCallback callback;
    final SplashScreenLogic logic;

    SplashFetchCallback(SplashScreenLogic splashScreenLogic, SplashCallback splashCallback) {
        this.logic = splashScreenLogic;
        this.callback = splashCallback;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return this.parseEntity(json);
    }

    @Override
    public void onError(int ret, String msg) {
        LogUtil.d("SplashScreenLogic", "get splash screen error ret = " + ret);
    }

    /**
     * The cache is written before any check, so even an empty or expired reply replaces the stored
     * entry; a null callback, as used for the background refresh, means cache only.
     */
    public void onSplashLoaded(SplashScreenEntity entity) {
        this.logic.saveCachedEntity(entity);
        if (!TextUtils.isEmpty(entity.getImgUrl())) {
            if (!this.logic.isExpired(entity.getExpirationTime())) {
                if (this.callback != null) {
                    this.callback.onEntityLoaded(entity);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object entity) {
        this.onSplashLoaded((SplashScreenEntity) entity);
    }

    public SplashScreenEntity parseEntity(JSONObject json) throws JSONException {
        return SplashScreenApi.parseEntity(json);
    }
}

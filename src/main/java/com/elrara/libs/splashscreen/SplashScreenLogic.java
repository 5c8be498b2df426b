/*
 * Chooses the splash advert for an activity and keeps the latest server reply in the private
 * "dt_splash_screen" preferences, so the next launch can show it without waiting. loadSplash reads
 * this cache, and SplashFetchCallback writes back to it through saveCachedEntity. Requests carry a
 * size bucket taken from the screen's width-to-height ratio.
 */
package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vanchu.libs.common.util.ScreenUtil;

public class SplashScreenLogic {

    private Activity activity = null;

    public SplashScreenLogic(Activity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Example: 1700000000 s becomes 1700000000000 ms, and any later current time is expired; 0 is
     * always expired.
     */
    boolean isExpired(long expirationTime) {

        long currentTime = System.currentTimeMillis();
        // 过期时间是秒，currentTime为毫秒，要乘以1000
        return currentTime > expirationTime * 1000;
    }

    private String getSizeLevel() {

        int screenHeight = ScreenUtil.getScreenHeight(this.activity);
        int screenWidth = ScreenUtil.getScreenWidth(this.activity);
        String sizeLevel = "";
        // Integer math truncates: 1080x1920 and 720x1280 both give 56 ("high"), 480x800 gives 60
        // ("low"); any other ratio, landscape included, is "middle".
        int ratio = 100 * screenWidth / screenHeight;
        switch (ratio) {
            case 60:
                sizeLevel = "low";
                break;
            case 56:
                sizeLevel = "high";
                break;
            default:
                sizeLevel = "middle";
                break;
        }
        return sizeLevel;
    }

    /**
     * A null callback makes the reply only update the cache.
     */
    private void requestSplashFromServer(final SplashCallback splashCallback) {

        String sizeLevel = getSizeLevel();
        SplashScreenApi.fetchSplashConfig(this.activity, sizeLevel,
                new SplashFetchCallback(this, splashCallback));
    }

    /**
     * Missing keys give empty strings and time 0, which loadSplash treats as expired.
     */
    public SplashScreenEntity loadCachedEntity() {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("dt_splash_screen",
                Context.MODE_PRIVATE);
        String btnDesc = sharedPreferences.getString("last_splash_screen_btn_desc", "");
        String btnLink = sharedPreferences.getString("last_splash_screen_btn_link", "");
        String imgUrl = sharedPreferences.getString("last_splash_screen_btn_img", "");
        long expirationTime = sharedPreferences.getLong("last_splash_screen_expirationtime", 0);
        return new SplashScreenEntity(btnDesc, btnLink, imgUrl, expirationTime);
    }

    public void saveCachedEntity(SplashScreenEntity entity) {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("dt_splash_screen",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("last_splash_screen_btn_desc", entity.getBtnDesc());
        editor.putString("last_splash_screen_btn_link", entity.getBtnLink());
        editor.putString("last_splash_screen_btn_img", entity.getImgUrl());
        editor.putLong("last_splash_screen_expirationtime", entity.getExpirationTime());
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * A fresh cached entity with an image URL is shown at once, and the server is then asked only
     * to refresh the cache for the next launch. Otherwise the server result is shown, if it arrives.
     */
    public void loadSplash(final SplashCallback splashCallback) {

        if (splashCallback == null) {
            return;
        }
        SplashScreenEntity cachedEntity = this.loadCachedEntity();
        if (cachedEntity != null) {
            boolean expired = this.isExpired(cachedEntity.getExpirationTime());
            // Both checks are needed: an unexpired entry with no image, as left by an empty reply,
            // falls through to a fresh request.
            if (!expired && !TextUtils.isEmpty(cachedEntity.getImgUrl())) {
                splashCallback.onEntityLoaded(cachedEntity);
                // The reply is cached for the next launch but not shown, so the advert already on
                // screen stays.
                this.requestSplashFromServer(null);
                return;
            }
        }
        this.requestSplashFromServer(splashCallback);
    }
}

/*
 * Singleton DtAdSource for banners, created once with the application context. parse turns each
 * entry of the answer's banner array into a BannerEntity in array order, so getEntity(0) is the
 * first banner.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners of the DT platform: the "banner" array of the ad server's answer.
 */
public class DtBannerSource extends DtAdSource {

    private static DtBannerSource instance;

    private DtBannerSource(Context context) {
        super(context);
    }

    /**
     * synchronized lazy creation: later calls return the same instance whatever context they pass.
     */
    public static synchronized DtBannerSource getInstance(Context context) {
        if( instance == null ) {
            instance = new DtBannerSource(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each item: pic, link and an optional exposureUrl. No array gives no banners.
     */
    @Override
    List<AbsAdEntity> parse(JSONObject json) throws JSONException {
        List<AbsAdEntity> list = new ArrayList<AbsAdEntity>();
        JSONArray array = json.optJSONArray("banner");
        if( array == null ) {
            return list;
        }
        for( int i = 0; i < array.length(); i++ ) {
            // An entry that is not an object makes getJSONObject throw JSONException, which fails
            // the whole parse instead of skipping that entry.
            JSONObject item = array.getJSONObject(i);
            // optString gives an empty string for a missing key, so a banner without exposureUrl
            // sends no report.
            list.add(new BannerEntity(item.optString("pic"), item.optString("link"), item.optString("exposureUrl")));
        }
        return list;
    }
}

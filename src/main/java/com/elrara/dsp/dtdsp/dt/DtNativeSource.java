/*
 * Singleton DtAdSource for native ads, created once with the application context. parse maps each
 * item of the answer's native array to an AbsNativeEntity in array order, so getEntity(i) is the
 * i-th ad.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads of the DT platform: the "native" array of the ad server's answer.
 */
public class DtNativeSource extends DtAdSource {

    private static DtNativeSource instance;

    private DtNativeSource(Context context) {
        super(context);
    }

    /**
     * synchronized lazy creation: later calls return the same instance whatever context they pass.
     */
    public static synchronized DtNativeSource getInstance(Context context) {
        if( instance == null ) {
            instance = new DtNativeSource(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each item: title, desc, icon, pic, btnText, link and an optional exposureUrl. No array gives
     * no ads.
     */
    @Override
    List<AbsAdEntity> parse(JSONObject json) throws JSONException {
        List<AbsAdEntity> list = new ArrayList<AbsAdEntity>();
        JSONArray array = json.optJSONArray("native");
        if( array == null ) {
            return list;
        }
        for( int i = 0; i < array.length(); i++ ) {
            // An entry that is not an object makes getJSONObject throw, failing the whole parse
            // instead of dropping that entry.
            JSONObject item = array.getJSONObject(i);
            // Missing keys become empty strings, so an ad with no exposureUrl is shown without an
            // exposure report.
            list.add(new AbsNativeEntity(item.optString("title"), item.optString("desc"), item.optString("icon"),
                    item.optString("pic"), item.optString("btnText"), item.optString("link"), item.optString("exposureUrl")));
        }
        return list;
    }
}

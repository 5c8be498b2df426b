/*
 * Connects one DtAdSource to its HTTP request. parse delegates to the source's own parse, and
 * onSuccess stores the returned list in the source's entities. onError only logs, leaving the
 * previous list in place.
 */
package com.elrara.dsp.dtdsp.dt;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.util.Logger;
import com.elrara.libs.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Hands the ad server's answer to the source that asked for it.
 */
class DtFetchCallback implements HttpCallback {

    final DtAdSource source;

    DtFetchCallback(DtAdSource source) {
        this.source = source;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        // This runs on the request's thread, so the source's parse builds a new list without
        // touching entities.
        return source.parse(json);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        // result is expected to be the List returned by parse above, which is why the unchecked
        // cast is suppressed.
        source.entities = (List<AbsAdEntity>)result;
        Logger.debug(source.getClass().getSimpleName(), "loaded " + source.entities.size() + " ads");
    }

    @Override
    public void onError(int ret, String msg) {
        Logger.error(source.getClass().getSimpleName(), "load ads error ret = " + ret + " msg = " + msg);
    }
}

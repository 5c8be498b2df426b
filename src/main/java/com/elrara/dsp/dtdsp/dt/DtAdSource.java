/*
 * Base for the DT ad lists. fetch sends one GET with the app id, DtFetchCallback runs the
 * subclass's parse on the answer and swaps the result into entities, and getEntity reads from that
 * list by index. Each kind sends its own request to the same address and reads only its own array.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.AbsEntityCache;
import com.elrara.libs.config.AppConfig;
import com.elrara.libs.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads of one kind from the DT ad server, kept in memory. A GET of /dsp/v1/ads.json with the app
 * id as "appId" answers {"native": [...], "banner": [...]}; each source keeps its own list.
 */
public abstract class DtAdSource implements AbsEntityCache.Provider {

    private static final String SERVER = "http://dsp.elrara.example";
    private static final String ADS_PATH = "/dsp/v1/ads.json";

    final Context context;
    /**
     * Empty until the first successful fetch. It is replaced as a whole and never edited in place,
     * so a reader sees either the old list or the new one.
     */
    List<AbsAdEntity> entities = new ArrayList<AbsAdEntity>();

    DtAdSource(Context context) {
        this.context = context;
    }

    /**
     * Asks the ad server for ads; the answer replaces the list on the main thread, an error keeps
     * it.
     */
    public void fetch() {
        // The default host goes through AppConfig.server before the path is appended.
        HttpRequest request = HttpRequest.create(context, AppConfig.server(SERVER) + ADS_PATH, new DtFetchCallback(this));
        request.addParam("appId", DspAdConfigCenter.getAppId());
        request.send();
    }

    /**
     * Reads this source's ads from the server's answer; runs on the request's thread.
     */
    abstract List<AbsAdEntity> parse(JSONObject json) throws JSONException;

    /**
     * Null when nothing is loaded at index.
     */
    @Override
    public AbsAdEntity getEntity(int index) {
        // With 3 ads loaded, index 3 or -1 returns null, which AbsAdView reports as a render
        // failure.
        if( index < 0 || index >= entities.size() ) {
            return null;
        }
        return entities.get(index);
    }
}

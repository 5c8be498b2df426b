/*
 * Shared banner cache that returns BannerEntity objects by index from the inherited source.
 * getInstance builds one instance on the first call. It re-applies the type only when a later call
 * passes a different value, and applyType then points the source at a platform-specific provider.
 */
package com.elrara.dsp.dtdsp.cache;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.core.SdkInitializer;
import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.dt.DtBannerSource;
import com.elrara.dsp.dtdsp.render.AbsEntityCache;

public class BannerCache extends AbsEntityCache {

    private static BannerCache instance;
    private static int dataType;

    private BannerCache(Context context, int type) {
        applyType(context, type);
    }

    /**
     * Synchronized, so concurrent first calls create a single instance. The static dataType
     * records the last type requested.
     */
    public static synchronized BannerCache getInstance(Context context, int type) {
        if( instance == null ) {
            dataType = type;
            instance = new BannerCache(context, type);
        }
        // For example, calling with PLATFORM_DT twice creates the instance once and applies the
        // type once; the second call changes nothing.
        if( dataType != type ) {
            dataType = type;
            instance.applyType(context, type);
        }
        return instance;
    }

    /**
     * Only PLATFORM_DT sets a provider; other types keep the current one.
     */
    private void applyType(Context context, int type) {
        switch (type) {
            case SdkInitializer.PLATFORM_DT:
                source.setProvider(DtBannerSource.getInstance(context));
                break;
        }
    }

    public BannerEntity getBanner(int index) {
        // Returns null when there is no source. The cast assumes the provider only yields
        // BannerEntity objects.
        return source == null ? null : (BannerEntity)source.getEntity(index);
    }

    @Override
    public AbsAdEntity getEntity(int index) {
        return getBanner(index);
    }
}

/*
 * Shared cache of native ad entities, read by index from the inherited source. getInstance builds
 * one instance on the first call. It calls applyType again only when a later call passes a
 * different type, so the static dataType always holds the most recent type requested.
 */
package com.elrara.dsp.dtdsp.cache;

import android.content.Context;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.core.SdkInitializer;
import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.dt.DtNativeSource;
import com.elrara.dsp.dtdsp.render.AbsEntityCache;

public class NativeCache extends AbsEntityCache {
    private static NativeCache instance;
    private static int dataType;

    private NativeCache(Context context, int type) {
        applyType(context, type);
    }

    public static NativeCache getInstance(Context context, int type) {
        if( instance == null ) {
            dataType = type;
            instance = new NativeCache(context, type);
        }
        // For example, a first call with PLATFORM_DT applies it once. A later call with another
        // value updates dataType, but the provider stays the same.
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
                source.setProvider(DtNativeSource.getInstance(context));
                break;
        }
    }

    public AbsNativeEntity getNative(int index) {
        // Returns null when there is no source. The cast assumes the provider yields only
        // AbsNativeEntity objects.
        return source == null ? null : (AbsNativeEntity)source.getEntity(index);
    }

    @Override
    public AbsAdEntity getEntity(int index) {
        return getNative(index);
    }
}

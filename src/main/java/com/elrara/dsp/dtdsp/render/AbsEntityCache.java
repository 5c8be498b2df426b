/*
 * Abstract look-up of ads by index: each subclass answers getEntity and holds a Source that
 * forwards to whichever Provider was set last, so setting another provider redirects all later
 * look-ups.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

/**
 * Ads of one data type; source hands the look-ups on to the provider of the current platform.
 */
public abstract class AbsEntityCache {

    protected final Source source = new Source();

    public abstract AbsAdEntity getEntity(int index);

    /**
     * Holds the ads of one platform; null for an index it has no ad at.
     */
    public interface Provider {
        AbsAdEntity getEntity(int index);
    }

    /**
     * Null until a provider is set.
     */
    public static class Source {
        private Provider provider;

        public void setProvider(Provider provider) {
            this.provider = provider;
        }

        public AbsAdEntity getEntity(int index) {
            // Gives null while no provider is set, the same answer a provider gives for an index
            // without an ad.
            return provider == null ? null : provider.getEntity(index);
        }
    }
}

/*
 * Receives the outcome of a render, with the shown entity on success and nothing on failure.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

/**
 * Result of AbsAdView.render: the entity shown, or none to show.
 */
public interface DspAdViewRenderCallback {

    void onRenderSucc(AbsAdEntity entity);

    void onRenderFail();
}

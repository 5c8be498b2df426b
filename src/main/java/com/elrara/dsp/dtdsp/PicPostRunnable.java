/*
 * Reads picView's width and sets its height to width * 9 / 16. A width of 1080 gives 607, because
 * integer division drops the .5.
 */
package com.elrara.dsp.dtdsp;

import android.view.ViewGroup;

/**
 * Gives the message ad's picture a 16:9 height once its width is known.
 */
class PicPostRunnable implements Runnable {

    final DspMessageView view;

    PicPostRunnable(DspMessageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int width = view.picView.getWidth();
        // A zero width means layout has not happened yet, so the height is left unchanged.
        if( width > 0 ) {
            ViewGroup.LayoutParams params = view.picView.getLayoutParams();
            params.height = width * 9 / 16;
            view.picView.setLayoutParams(params);
        }
    }
}

/*
 * Base for every ad the SDK shows, holding the click link and exposure address fixed at
 * construction. Views call onClicked and onExposured with themselves, and both methods take the
 * Context for their work from that view.
 */
package com.elrara.dsp.dtdsp.baseEntity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elrara.dsp.dtdsp.util.Logger;
import com.elrara.libs.http.HttpRequest;

/**
 * An ad from the ad server: the link it opens when clicked and, optionally, the address that
 * counts its exposures.
 */
public abstract class AbsAdEntity {

    private static final String TAG = AbsAdEntity.class.getSimpleName();

    private final String link;
    private final String exposureUrl;

    protected AbsAdEntity(String link, String exposureUrl) {
        this.link = link;
        this.exposureUrl = exposureUrl;
    }

    /**
     * Opens the ad's link with ACTION_VIEW from the clicked view's context.
     */
    public void onClicked(View view) {
        Logger.debug(TAG, "clicked " + link);
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Logs the exposure and, when there is an exposure URL, sends a GET to it without waiting for
     * the answer.
     */
    public void onExposured(View view) {
        Logger.debug(TAG, "exposured " + link);
        if( !TextUtils.isEmpty(exposureUrl) ) {
            // A null or empty exposureUrl sends nothing. Each call sends a new request, so
            // repeated renders report repeated exposures.
            HttpRequest.create(view.getContext(), exposureUrl, new ExposureReportCallback(exposureUrl)).send();
        }
    }
}

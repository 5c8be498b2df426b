/*
 * Opens a browser through the fragment's actions when the attached view is clicked, using the URL
 * from the given CalcSettings.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carcalc.config.CalcSettings;

class OpenUrlClickListener implements View.OnClickListener {

    final LoanBuyCarFragment fragment;
    final CalcSettings settings;

    OpenUrlClickListener(LoanBuyCarFragment fragment, CalcSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The url field is read on each click, not at construction.
        fragment.actions.openBrowser(settings.url);
    }
}

/*
 * Opens help through the panel's actions. It is bound apart from InsuranceClickListener, so it
 * works even before any result exists.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final InsurancePanel panel;

    HelpClickListener(InsurancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.actions.openHelp();
    }
}

/*
 * Applies a picked third-party level: it stores the level on the panel, shows its price, and
 * refreshes the two riders tied to third party.
 */
package com.elrara.apps.carcalc.calculate;

class ThirdPartyPickListener implements OptionSelectListener {
    final InsurancePanel panel;

    ThirdPartyPickListener(InsurancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onOptionSelected(int index, String name) {
        this.panel.thirdPartyLevel = index;
        int insuranceCost = this.panel.calculator.getThirdPartyInsurance(this.panel.thirdPartyLevel);
        this.panel.thirdPartyTxt.setText(String.valueOf(insuranceCost));
        
        // Each amount goes into the entity only if its box is checked. The riders are re-read from
        // the calculator after the level changes.
        if (this.panel.thirdPartyCb.isChecked()) {
            this.panel.entity.setThirdPartyInsurance(insuranceCost);
        }
        if (this.panel.excludingCb.isChecked()) {
            this.panel.entity.setExcludingInsurance(this.panel.calculator.getExcludingInsurance());
        }
        if (this.panel.noLiabilityCb.isChecked()) {
            this.panel.entity.setNoLiabilityInsurance(this.panel.calculator.getNoLiabilityInsurance());
        }
        
        // These texts show the entity's amounts, unlike toggleThirdParty, so an unchecked rider
        // reads 0 here.
        this.panel.excludingTxt.setText(String.valueOf(this.panel.entity.getExcludingInsurance()));
        this.panel.noLiabilityTxt.setText(String.valueOf(this.panel.entity.getNoLiabilityInsurance()));
        
        this.panel.listener.onCalculated(this.panel.entity);
        this.panel.refreshCommercialCost();
    }
}

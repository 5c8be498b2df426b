/*
 * Applies a picked seat-coverage option. It stores the index on the panel, prices it from that
 * index and the car's seat count, and always shows the price.
 */
package com.elrara.apps.carcalc.calculate;

class PersonLiabilityPickListener implements OptionSelectListener {
    final InsurancePanel panel;

    PersonLiabilityPickListener(InsurancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onOptionSelected(int index, String name) {
        this.panel.seatIndex = index;
        int personLiability = this.panel.calculator.getPersonLiabilityInsurance(
                this.panel.seatIndex, this.panel.carInfo.getSeatCount());
        this.panel.personLiabilityTxt.setText(String.valueOf(personLiability));
        // The entity, listener and commercial title change only while the coverage is checked.
        // Otherwise the pick only affects the amount used at the next toggle.
        if (this.panel.personLiabilityCb.isChecked()) {
            this.panel.entity.setPersonLiabilityInsurance(personLiability);
            this.panel.listener.onCalculated(this.panel.entity);
            this.panel.refreshCommercialCost();
        }
    }
}

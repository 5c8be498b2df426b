/*
 * Applies a picked scratch level by storing it in panel.scratchIndex and showing its price.
 */
package com.elrara.apps.carcalc.calculate;

class ScratchPickListener implements OptionSelectListener {
    final InsurancePanel panel;

    ScratchPickListener(InsurancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onOptionSelected(int index, String name) {
        this.panel.scratchIndex = index;
        int scratch = this.panel.calculator.getScratchInsurance(this.panel.scratchIndex);
        this.panel.scratchTxt.setText(String.valueOf(scratch));
        // An unchecked scratch coverage keeps 0 in the entity. The stored index is used when the
        // coverage is next toggled on.
        if (this.panel.scratchCb.isChecked()) {
            this.panel.entity.setScratchInsurance(scratch);
            this.panel.listener.onCalculated(this.panel.entity);
            this.panel.refreshCommercialCost();
        }
    }
}

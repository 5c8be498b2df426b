/*
 * Dispatches every tap on the insurance panel's coverage rows, price texts and result buttons to
 * the matching InsurancePanel method, chosen by view id.
 */
package com.elrara.apps.carcalc.calculate;

import android.view.View;

import com.elrara.apps.carloan.R;
import com.vanchu.libs.common.ui.ToastUtil;

class InsuranceClickListener implements View.OnClickListener {

    final InsurancePanel panel;

    InsuranceClickListener(InsurancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Every action is blocked with a toast asking for the car's basic data while no result
        // exists. Each toggle and picker result writes into panel.entity, so none of them may run
        // before update has produced one.
        if (this.panel.entity == null) {
            ToastUtil.show(this.panel.activity, "请先输入车辆基本信息");
        } else {
            // Row layouts flip a coverage. The third party, person liability and scratch price
            // texts open level pickers. The last two ids collect or share the result. An id that
            // is not listed falls through and nothing happens.
            switch (view.getId()) {
                case R.id.thirdparty_insurance_layout:
                    this.panel.toggleThirdParty();
                    break;
                case R.id.excluding_insurance_layout:
                    this.panel.toggleExcluding();
                    break;
                case R.id.no_liability_insurance_layout:
                    this.panel.toggleNoLiability();
                    break;
                case R.id.car_loss_insurance_layout:
                    this.panel.toggleCarLoss();
                    break;
                case R.id.car_rob_insurance_layout:
                    this.panel.toggleCarRob();
                    break;
                case R.id.burn_loss_insurance_layout:
                    this.panel.toggleBurnLoss();
                    break;
                case R.id.person_liability_insurance_layout:
                    this.panel.togglePersonLiability();
                    break;
                case R.id.scratch_insurance_layout:
                    this.panel.toggleScratch();
                    break;
                case R.id.person_liability_insurance_txt:
                    this.panel.showPersonLiabilityPicker();
                    break;
                case R.id.scratch_insurance_txt:
                    this.panel.showScratchPicker();
                    break;
                case R.id.thirdparty_insurance_txt:
                    this.panel.showThirdPartyPicker();
                    break;
                case R.id.calculate_collect_result_txt:
                    this.panel.collectResult();
                    break;
                case R.id.calc_share_result_txt:
                    this.panel.shareResult();
                    break;
            }
        }
    }
}

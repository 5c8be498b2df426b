/*
 * Drives the tax and insurance section of the car cost screen. update has CostCalculator build a
 * CalculateEntity from the car data and the chosen level indexes, and refreshViews copies it into
 * the checkboxes and price texts. Taps reach the toggle and picker methods through one
 * InsuranceClickListener, and the pick listeners write the chosen indexes back into the
 * package-visible fields here. Each change that alters the result ends by passing the shared
 * entity to CalculateListener.onCalculated and redrawing the commercial-insurance title. Riders
 * depend on a main coverage: excluding and no-liability need third party, while burn loss and
 * scratch need car loss.
 */
package com.elrara.apps.carcalc.calculate;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carcalc.calculate.formula.CostCalculator;
import com.elrara.apps.carloan.R;
import com.elrara.libs.util.KeyboardUtil;
import com.vanchu.libs.common.storage.PersistentList;
import com.vanchu.libs.common.ui.ToastUtil;
import com.vanchu.libs.common.util.DisplayUtil;

public class InsurancePanel {
    Activity activity;
    private View rootView;
    /**
     * Notified after every change to the result, and with null once the panel is cleared.
     */
    CalculateListener listener;
    
    CostCalculator calculator;
    /**
     * Kept from the last update, because person liability pricing reads its seat count.
     */
    CarInfoEntity carInfo;
    /**
     * The current result, or null when there is none. The toggle methods write into it without
     * checking, which is why InsuranceClickListener refuses taps while it is null.
     */
    CalculateEntity entity;
    /**
     * Opens pickers, help and sharing. It is built from the activity in initHelpers.
     */
    CalculateActions actions;
    
    /**
     * The fields left package-visible are the ones the pick and click listeners read or write
     * directly.
     */
    CheckBox thirdPartyCb, excludingCb, noLiabilityCb, personLiabilityCb, scratchCb;
    private CheckBox carLossCb, carRobCb, burnLossCb;
    TextView thirdPartyTxt, excludingTxt, noLiabilityTxt, personLiabilityTxt, scratchTxt;
    private TextView carLossTxt, carRobTxt, burnLossTxt;
    private TextView 
        purchaseTaxTxt, licenseCostTxt, vehicleTaxTxt, forceInsuranceTxt;
    private TextView 
        collectResultTxt, shareResultTxt;
    private TextView necessaryCostTitleTxt, commercialTitleTxt;
    
    /**
     * These three indexes are set only by the pick listeners and are not reset by update or clear,
     * so a recalculation reuses the last picks.
     */
    int thirdPartyLevel = 0;    //第三者责任险档位
    int seatIndex = 0;  //司机乘客座位险档位
    int scratchIndex = 0;   //划痕险
    /**
     * collectable and shareable follow whether a result is shown. collectable also drops to false
     * after one collect, so repeated taps save a result only once until the next refresh.
     */
    private boolean collectable = false;
    private boolean shareable = false;
    /**
     * One listener serves every row, price text and result button. It is initialized at
     * declaration, so it already exists when bindViews runs from the constructor.
     */
    private View.OnClickListener clickListener = new InsuranceClickListener(this);
    
    public InsurancePanel(Activity activity, View rootView, CalculateListener listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.listener = listener;
        // initHelpers builds its helpers from activity and bindViews reads rootView, so both
        // fields are assigned before these calls.
        initHelpers();
        bindViews();
    }

    private void hideKeyboard(View view) {
        KeyboardUtil.hide(this.activity, view);
    }

    /**
     * The label is reset on every call, which replaces an earlier collected caption when a new
     * result arrives.
     */
    private void setCollectEnabled(boolean enabled) {
        this.collectable = enabled;
        this.collectResultTxt.setText("收藏本次计算结果");
        if (enabled) {
            this.collectResultTxt.setBackgroundResource(R.drawable.bg_collect_btn);
        } else {
            this.collectResultTxt.setBackgroundResource(R.drawable.bg_btn_disable);
            // The padding is set after the background because a new background drawable can
            // replace the view's padding. The 13dp value is converted to pixels for the device
            // density.
            int paddingV = DisplayUtil.dip2px(this.activity, 13.0F);
            this.collectResultTxt.setPadding(0, paddingV, 0, paddingV);
        }
    }
    
    private void initHelpers() {
        this.actions = new CalculateActions(this.activity);
        this.calculator = new CostCalculator(this.activity);
    }

    /**
     * Follows the same pattern as setCollectEnabled but leaves the label unchanged.
     */
    private void setShareEnabled(boolean enabled) {
        this.shareable = enabled;

        if (enabled) {
            this.shareResultTxt.setBackgroundResource(R.drawable.bg_share_btn);
        } else {
            this.shareResultTxt.setBackgroundResource(R.drawable.bg_btn_disable);
            int paddingV = DisplayUtil.dip2px(this.activity, 13.0F);
            this.shareResultTxt.setPadding(0, paddingV, 0, paddingV);
        }
    }
    
    /**
     * The click listener goes on each row layout rather than on the checkbox, so tapping anywhere
     * in a row toggles it. Only the third party, person liability and scratch price texts are
     * clickable, and they open level pickers; the other texts only display amounts.
     */
    private void bindViews() {
        this.thirdPartyCb = ((CheckBox) this.rootView.findViewById(R.id.thirdparty_insurance_cb));
        this.excludingCb = ((CheckBox) this.rootView.findViewById(R.id.excluding_insurance_cb));
        this.noLiabilityCb = ((CheckBox) this.rootView.findViewById(R.id.no_liability_insurance_cb));
        this.carLossCb = ((CheckBox) this.rootView.findViewById(R.id.car_loss_insurance_cb));
        this.carRobCb = ((CheckBox) this.rootView.findViewById(R.id.car_rob_insurance_cb));
        this.burnLossCb = ((CheckBox) this.rootView.findViewById(R.id.burn_loss_insurance_cb));
        this.personLiabilityCb = ((CheckBox) this.rootView.findViewById(R.id.person_liability_insurance_cb));
        this.scratchCb = ((CheckBox) this.rootView.findViewById(R.id.scratch_insurance_cb));
        
        this.rootView.findViewById(R.id.thirdparty_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.excluding_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.no_liability_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.car_loss_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.car_rob_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.burn_loss_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.person_liability_insurance_layout).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.scratch_insurance_layout).setOnClickListener(this.clickListener);
        
        this.purchaseTaxTxt = ((TextView) this.rootView.findViewById(R.id.purchase_tax_txt));
        this.licenseCostTxt = ((TextView) this.rootView.findViewById(R.id.license_cost_txt));
        this.vehicleTaxTxt = ((TextView) this.rootView.findViewById(R.id.vehicle_tax_txt));
        this.forceInsuranceTxt = ((TextView) this.rootView.findViewById(R.id.force_insurance_txt));

        this.thirdPartyTxt = ((TextView) this.rootView.findViewById(R.id.thirdparty_insurance_txt));
        this.thirdPartyTxt.setOnClickListener(this.clickListener);
        this.personLiabilityTxt = ((TextView) this.rootView.findViewById(R.id.person_liability_insurance_txt));
        this.personLiabilityTxt.setOnClickListener(this.clickListener);
        this.scratchTxt = ((TextView) this.rootView.findViewById(R.id.scratch_insurance_txt));
        this.scratchTxt.setOnClickListener(this.clickListener);
        this.excludingTxt = ((TextView) this.rootView.findViewById(R.id.excluding_insurance_txt));
        this.carLossTxt = ((TextView) this.rootView.findViewById(R.id.car_loss_insurance_txt));
        this.noLiabilityTxt = ((TextView) this.rootView.findViewById(R.id.no_liability_insurance_txt));
        this.carRobTxt = ((TextView) this.rootView.findViewById(R.id.car_rob_insurance_txt));
        this.burnLossTxt = ((TextView) this.rootView.findViewById(R.id.burn_loss_insurance_txt));

        this.necessaryCostTitleTxt = ((TextView) this.rootView.findViewById(R.id.necessary_cost_title_txt));
        this.commercialTitleTxt = ((TextView) this.rootView.findViewById(R.id.commercial_insurance_title_txt));

        this.collectResultTxt = ((TextView) this.rootView.findViewById(R.id.calculate_collect_result_txt));
        this.collectResultTxt.setOnClickListener(this.clickListener);
        this.shareResultTxt = ((TextView) this.rootView.findViewById(R.id.calc_share_result_txt));
        this.shareResultTxt.setOnClickListener(this.clickListener);
        
        bindHelpButton();
    }
    
    private void bindHelpButton() {
        this.rootView.findViewById(R.id.calculate_help_img).setOnClickListener(
                new HelpClickListener(this));
    }
    
    /**
     * Saves the shown result to the persisted collect list, stamped with the current time. It then
     * marks the button as collected and turns collectable off, so a second tap does nothing until
     * refreshViews runs again.
     */
    void collectResult() {
        if ((this.collectable) && (this.entity != null)) {
            PersistentList collectList = new PersistentList(this.activity,"collect_cost_of_car_list",-1, null);
            this.entity.setTime(System.currentTimeMillis());
            collectList.add(this.entity);
            ToastUtil.show(this.activity,"收藏成功");
            this.collectResultTxt.setText("已收藏");
            this.collectable = false;
        }
    }
    
    /**
     * Shares only while a result is shown; refreshViews sets shareable from the entity being
     * non-null.
     */
    void shareResult() {
        if (this.shareable) {
            this.actions.shareResult(this.entity);
        }
    }
    
    /**
     * The soft keyboard is hidden before the picker opens. The chosen option comes back through
     * ThirdPartyPickListener, which updates thirdPartyLevel and the entity.
     */
    void showThirdPartyPicker() {
        hideKeyboard(this.rootView);
        this.actions.pickThirdPartyInsurance(new ThirdPartyPickListener(this));
    }
    
    /**
     * The chosen seat option returns through PersonLiabilityPickListener, which sets seatIndex.
     */
    void showPersonLiabilityPicker() {
        hideKeyboard(this.rootView);
        this.actions.pickPersonLiability(new PersonLiabilityPickListener(this));
    }
    
    /**
     * The chosen level returns through ScratchPickListener, which sets scratchIndex.
     */
    void showScratchPicker() {
        hideKeyboard(this.rootView);
        this.actions.pickScratchInsurance(new ScratchPickListener(this));
    }

    /**
     * Flips third party. Switching it off also unchecks and zeroes both riders, since they require
     * it. Switching it on prices it at thirdPartyLevel but does not re-check the riders.
     */
    void toggleThirdParty() {
        this.thirdPartyCb.setChecked(!this.thirdPartyCb.isChecked());
        if (!this.thirdPartyCb.isChecked()) {
            this.excludingCb.setChecked(false);
            this.noLiabilityCb.setChecked(false);
            this.entity.setThirdPartyInsurance(0);
            this.entity.setExcludingInsurance(0);
            this.entity.setNoLiabilityInsurance(0);
        } else {
            this.entity.setThirdPartyInsurance(this.calculator.getThirdPartyInsurance(
                            this.thirdPartyLevel));
        }
        
        // The rider texts show the calculator's current prices whether or not the riders are
        // charged, so the user sees what checking them would cost.
        this.excludingTxt.setText(String.valueOf(this.calculator.getExcludingInsurance()));
        this.noLiabilityTxt.setText(String.valueOf(this.calculator.getNoLiabilityInsurance()));
        
        this.listener.onCalculated(this.entity);
        refreshCommercialCost();
    }
    
    /**
     * This rider of third party is refused with a toast while third party is off. Otherwise its
     * price, or 0 when unchecked, goes into the entity.
     */
    void toggleExcluding() {
        if (!this.thirdPartyCb.isChecked()) {
            ToastUtil.show(this.activity, "请先选择主险第三方责任险");
        } else {
            this.excludingCb.setChecked(!this.excludingCb.isChecked());
            this.entity.setExcludingInsurance(this.excludingCb.isChecked() ? 
                    this.calculator.getExcludingInsurance() : 0);
            this.listener.onCalculated(this.entity);
            refreshCommercialCost();
        }
    }
    
    /**
     * Follows the same rule as toggleExcluding, for the no-liability rider.
     */
    void toggleNoLiability() {
        if (!this.thirdPartyCb.isChecked()) {
            ToastUtil.show(this.activity, "请先选择主险第三方责任险");
        } else {
            this.noLiabilityCb.setChecked(!this.noLiabilityCb.isChecked());
            this.entity.setNoLiabilityInsurance(this.noLiabilityCb.isChecked() ? 
                    this.calculator.getNoLiabilityInsurance() : 0);
            this.listener.onCalculated(this.entity);
            refreshCommercialCost();
        }
    }

    /**
     * Switching car loss off unchecks and zeroes burn loss and scratch, which depend on it, while
     * their price texts stay as they are. The excluding price is re-read from the calculator after
     * the change. It is written to the entity only if that rider is checked, but its text is
     * always updated.
     */
    void toggleCarLoss() {
        this.carLossCb.setChecked(!this.carLossCb.isChecked());
        if (!this.carLossCb.isChecked()) {
            this.burnLossCb.setChecked(false);
            this.scratchCb.setChecked(false);
            this.entity.setBurnLossInsurance(0);
            this.entity.setScratchInsurance(0);
        }
        this.entity.setCarLossInsurance(this.carLossCb.isChecked() ? 
                this.calculator.getCarLossInsurance() : 0);
        
        int excludingInsurance = this.calculator.getExcludingInsurance();
        if (this.excludingCb.isChecked()) {
            this.entity.setExcludingInsurance(excludingInsurance);
        }
        this.excludingTxt.setText(String.valueOf(excludingInsurance));
        
        this.listener.onCalculated(this.entity);
        refreshCommercialCost();
    }

    /**
     * Car rob has no dependencies: the entity gets its price, or 0 when unchecked.
     */
    void toggleCarRob() {
        this.carRobCb.setChecked(!this.carRobCb.isChecked());
        this.entity.setCarRobInsurance(this.carRobCb.isChecked() ? 
                this.calculator.getCarRobInsurance() : 0);
        this.listener.onCalculated(this.entity);
        refreshCommercialCost();
    }
    
    /**
     * This rider of car loss is refused with a toast while car loss is off.
     */
    void toggleBurnLoss() {
        if (!this.carLossCb.isChecked()) {
            ToastUtil.show(this.activity, "请先选择主险车辆损失险");
        } else {
            this.burnLossCb.setChecked(!this.burnLossCb.isChecked());
            this.entity.setBurnLossInsurance(this.burnLossCb.isChecked() ? 
                    this.calculator.getBurnLossInsurance() : 0);
            this.listener.onCalculated(this.entity);
            refreshCommercialCost();
        }
    }
    
    /**
     * Priced from seatIndex and the seat count of the car data kept by update, so update must have
     * run first.
     */
    void togglePersonLiability() {
        this.personLiabilityCb.setChecked(!this.personLiabilityCb.isChecked());
        this.entity.setPersonLiabilityInsurance(this.personLiabilityCb.isChecked() ? 
                this.calculator.getPersonLiabilityInsurance(this.seatIndex, this.carInfo.getSeatCount()) : 0);
        this.listener.onCalculated(this.entity);
        refreshCommercialCost();
    }
    
    /**
     * This rider of car loss is priced at scratchIndex and refused while car loss is off.
     */
    void toggleScratch() {
        if (!this.carLossCb.isChecked()) {
            ToastUtil.show(this.activity, "请先选择主险车辆损失险");
        } else {
            this.scratchCb.setChecked(!this.scratchCb.isChecked());
            this.entity.setScratchInsurance(this.scratchCb.isChecked() ? 
                    this.calculator.getScratchInsurance(this.scratchIndex) : 0);
            this.listener.onCalculated(this.entity);
            refreshCommercialCost();
        }
    }
    
    /**
     * Acts only when a result exists, so repeated clears do not redraw the views or notify the
     * listener again. refreshViews then shows zeros and passes null on.
     */
    void clear() {
        if (this.entity != null) {
            this.entity = null;
            refreshViews();
        }
    }

    /**
     * Rebuilds the result of the given type from the car data with the current option indexes;
     * refreshViews also copes with a null result.
     */
    void update(CarInfoEntity carInfo, int type) {
        this.carInfo = carInfo;
        // Passing the stored indexes carries earlier picks into the new result. For example, a
        // scratch pick at index 2 still applies after the car data changes.
        this.entity = this.calculator.calculate(carInfo, 
                this.thirdPartyLevel, this.scratchIndex, this.seatIndex, type);
        refreshViews();
    }
    
    /**
     * A new result selects every coverage: each checkbox is checked and each text shows the
     * entity's amount. With no result, every box is unchecked and every text reads 0. Collect and
     * share follow the same condition and both title totals are redrawn. The listener is notified
     * last, after all views are updated.
     */
    private void refreshViews() {
        this.purchaseTaxTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getPurchaseTax()) : "0");
        this.licenseCostTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getLicenseCost()) : "0");
        this.vehicleTaxTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getVehicleTax()) : "0");
        this.forceInsuranceTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getForceInsurance()) : "0");
        
        this.thirdPartyCb.setChecked(this.entity != null);
        this.thirdPartyTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getThirdPartyInsurance()) : "0");
        this.carLossCb.setChecked(this.entity != null);
        this.carLossTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getCarLossInsurance()) : "0");
        this.carRobCb.setChecked(this.entity != null);
        this.carRobTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getCarRobInsurance()) : "0");
        this.burnLossCb.setChecked(this.entity != null);
        this.burnLossTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getBurnLossInsurance()) : "0");
        
        this.noLiabilityCb.setChecked(this.entity != null);
        this.noLiabilityTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getNoLiabilityInsurance()) : "0");
        this.excludingCb.setChecked(this.entity != null);
        this.excludingTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getExcludingInsurance()) : "0");
        this.scratchCb.setChecked(this.entity != null);
        this.scratchTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getScratchInsurance()) : "0");
        
        this.personLiabilityCb.setChecked(this.entity != null);
        this.personLiabilityTxt.setText(this.entity != null ? 
                String.valueOf(this.entity.getPersonLiabilityInsurance()) : "0");
        
        setCollectEnabled(this.entity != null);
        setShareEnabled(this.entity != null);
        refreshNecessaryCost();
        refreshCommercialCost();
        this.listener.onCalculated(this.entity);
    }

    /**
     * With a result the title gets the total in parentheses, formatted by PriceFormatter.format;
     * without one only the bare title is shown.
     */
    private void refreshNecessaryCost() {
        String title = this.activity.getString(R.string.necessary_cost);
        if (this.entity == null) {
            this.necessaryCostTitleTxt.setText(title);
        } else {
            this.necessaryCostTitleTxt.setText(title 
                    + String.format("(%s元)", PriceFormatter.format(this.entity.getNecessaryCost())));
        }
    }
    
    /**
     * Package-visible because the pick listeners call it after changing a single coverage. The
     * necessary-cost title is redrawn only in refreshViews.
     */
    void refreshCommercialCost() {
        String title = this.activity.getString(R.string.commercial_insurance);
        if (this.entity == null) {
            this.commercialTitleTxt.setText(title);
        } else {
            this.commercialTitleTxt.setText(title 
                    + String.format("(%s元)", PriceFormatter.format(this.entity.getCommercialInsuranceCost())));
        }
    }
}

/*
 * Shows one saved cost breakdown, read-only. The entity arrives in the launching intent's data
 * extra. onCreate sets the layout, binds every view, then showTitle and showDetails fill the views
 * from that single entity. Full-payment entries hide the loan-only rows. Loan entries fill the
 * extra-cost, down-payment ratio and repay period values instead. Nothing is written back to
 * storage.
 */
package com.elrara.apps.carcalc.calculate.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.carcalc.calculate.CalculateEntity;
import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carloan.R;
import com.elrara.libs.common.BaseActivity;

public class CollectDetailActivity extends BaseActivity {
    private TextView titleTextView;
    private ImageView leftButton;
    private TextView carPriceTextView;
    private TextView totalCostTextView;
    private TextView moreCostTextView;
    private TextView necessaryCostTextView;
    private TextView commercialInsuranceTextView;

    private TextView carPriceNumTextView;
    private TextView seatCountTextView;
    private TextView exhaustTextView;
    private TextView areaTextView;

    private TextView purchaseTaxTextView;
    private TextView licenseCostTextView;
    private TextView vehicleTaxTextView;
    private TextView forceInsuranceTextView;
    private TextView thirdPartyInsuranceTextView;
    private TextView excludingInsuranceTextView;
    private TextView noLiabilityInsuranceTextView;
    private TextView carLossInsuranceTextView;
    private TextView carRobInsuranceTextView;
    private TextView burnLossInsuranceTextView;
    private TextView personLiabilityInsuranceTextView;
    private TextView scratchInsuranceTextView;
    private TextView downPaymentRatioTextView;
    private TextView repayPeriodTextView;
    private TextView downPaymentRatioValueTextView;
    private TextView repayPeriodValueTextView;
    /**
     * Read once from the intent in onCreate. It is the only source of every value shown, so
     * showTitle and showDetails depend on it being set first.
     */
    private CalculateEntity calculateEntity;

    /**
     * Stores the entity under the key data, which onCreate reads back with getSerializableExtra,
     * so both sides must use the same key.
     */
    public static void start(Activity activity, CalculateEntity entity) {
        Intent intent = new Intent(activity, CollectDetailActivity.class);
        intent.putExtra("data", entity);
        activity.startActivity(intent);
    }

    /**
     * Looks up every view in activity_collect_detail, so it must run after setContentView; a
     * missing id would give null here.
     */
    private void bindViews() {
        titleTextView = (TextView) findViewById(R.id.titlebar_title_textview);
        leftButton = (ImageView) findViewById(R.id.titlebar_left_button);
        carPriceTextView = (TextView) findViewById(R.id.collect_detail_car_price_textview);
        totalCostTextView = (TextView) findViewById(R.id.collect_detail_total_cost_textview);
        moreCostTextView = (TextView) findViewById(R.id.collect_detail_more_cost_textview);
        necessaryCostTextView = (TextView) findViewById(R.id.collect_detail_necessary_cost_textview);
        commercialInsuranceTextView = (TextView) findViewById(R.id.collect_detail_commercial_insurance_textview);

        // The loan-only labels and values are bound here so showDetails can hide them for
        // full-payment entries.
        downPaymentRatioTextView=(TextView)findViewById(R.id.collect_detail_down_payment_ratio_text_textview);
        repayPeriodTextView=(TextView)findViewById(R.id.collect_detail_repay_period_text_textview);
        carPriceNumTextView = (TextView) findViewById(R.id.collect_detail_car_price_num_textview);
        downPaymentRatioValueTextView= (TextView) findViewById(R.id.collect_detail_down_payment_ratio_textview);
        repayPeriodValueTextView= (TextView) findViewById(R.id.collect_detail_repay_period_textview);
        seatCountTextView = (TextView) findViewById(R.id.collect_detail_seat_weight_textview);
        exhaustTextView = (TextView) findViewById(R.id.collect_detail_vehicle_exhaust_textview);
        areaTextView = (TextView) findViewById(R.id.collect_detail_area_textview);


        purchaseTaxTextView = (TextView) findViewById(R.id.collect_detail_purchase_tax_textview);
        licenseCostTextView = (TextView) findViewById(R.id.collect_detail_license_cost_textview);
        vehicleTaxTextView = (TextView) findViewById(R.id.collect_detail_vehicle_tax_textview);
        forceInsuranceTextView = (TextView) findViewById(R.id.collect_detail_force_Insurance_textview);
        thirdPartyInsuranceTextView = (TextView) findViewById(R.id.collect_detail_third_party_insurance_textview);
        excludingInsuranceTextView = (TextView) findViewById(R.id.collect_detail_excluding_insurance_textview);
        noLiabilityInsuranceTextView = (TextView) findViewById(R.id.collect_detail_no_liability_insurance_textview);
        carLossInsuranceTextView = (TextView) findViewById(R.id.collect_detail_car_loss_insurance_textview);
        carRobInsuranceTextView = (TextView) findViewById(R.id.collect_detail_car_rob_insurance_textview);
        burnLossInsuranceTextView = (TextView) findViewById(R.id.collect_detail_burn_loss_insurance_textview);
        personLiabilityInsuranceTextView = (TextView) findViewById(R.id.collect_detail_person_liability_insurance_textview);
        scratchInsuranceTextView = (TextView) findViewById(R.id.collect_detail_scratch_insurance_textview);
    }

    /**
     * TYPE_FULL is titled as full payment and TYPE_LOAN as a loan.
     */
    private void showTitle() {
        // The prefix depends on the pay type: one text for TYPE_FULL and another for TYPE_LOAN.
        String str=null;
        if(calculateEntity.getType()==CalculateEntity.TYPE_FULL)
        {
            str="全款购车";
        }
        else if(calculateEntity.getType()==CalculateEntity.TYPE_LOAN)
        {
            str="贷款购车";
        }
        // Dividing the price by 10000 uses integer division, which drops the remainder, e.g.
        // 155000 shows as 15. The back button is wired here as well.
        titleTextView.setText(str+calculateEntity.getCarInfoEntity().getPrice() / 10000 + "万元");
        leftButton.setImageResource(R.drawable.icon_titlebar_return_button);
        leftButton.setOnClickListener(new CollectDetailFinishListener(this));
    }

    private void showDetails() {
        // The same ten-thousand conversion as the title, so both show the same figure.
        carPriceTextView.setText("购车价格：" + calculateEntity.getCarInfoEntity().getPrice() / 10000 + "万元");
        // Totals pass through PriceFormatter, which groups digits and drops decimals, e.g.
        // 123456.7 shows as 123,457.
        totalCostTextView.setText("预计花费总额：" + PriceFormatter.format(calculateEntity.getTotalCost()));
        necessaryCostTextView.setText("必要花费(" + PriceFormatter.format(calculateEntity.getNecessaryCost()) + "元)");
        commercialInsuranceTextView.setText("商业保险(" + PriceFormatter.format(calculateEntity.getCommercialInsuranceCost()) + "元)");
        carPriceNumTextView.setText(calculateEntity.getCarInfoEntity().getPrice() / 10000 + "万元");
        seatCountTextView.setText(String.valueOf(calculateEntity.getCarInfoEntity().getSeatCount()));
        exhaustTextView.setText(calculateEntity.getCarInfoEntity().getOutputVolumn());
        areaTextView.setText(calculateEntity.getCarInfoEntity().getLocation());
        // GONE removes the loan rows from the layout entirely, so full-payment screens leave no
        // blank gaps.
        if(calculateEntity.getType()==CalculateEntity.TYPE_FULL)
        {
            moreCostTextView.setVisibility(View.GONE);
            downPaymentRatioTextView.setVisibility(View.GONE);
            downPaymentRatioValueTextView.setVisibility(View.GONE);
            repayPeriodTextView.setVisibility(View.GONE);
            repayPeriodValueTextView.setVisibility(View.GONE);
        }
        else if(calculateEntity.getType()==CalculateEntity.TYPE_LOAN)
        {
            // For loans the extra cost shown is the gross interest stored on the entity.
            moreCostTextView.setText("比全款购车多花费：" + PriceFormatter.format(calculateEntity.getGrossInterest()));
            // The first payment rate is stored as a whole percent, e.g. 30 shows as 30%.
            downPaymentRatioValueTextView.setText(String.valueOf(calculateEntity.getCarInfoEntity().getFirstPaymentRate() + "%"));
            // The payment deadline is a count of years.
            repayPeriodValueTextView.setText(calculateEntity.getCarInfoEntity().getPaymentDeadline() + "年");
        }
        // The tax, fee and insurance rows below are filled for both pay types.
        purchaseTaxTextView.setText(PriceFormatter.format(calculateEntity.getPurchaseTax()));
        licenseCostTextView.setText(PriceFormatter.format(calculateEntity.getLicenseCost()));
        vehicleTaxTextView.setText(PriceFormatter.format(calculateEntity.getVehicleTax()));
        forceInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getForceInsurance()));

        thirdPartyInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getThirdPartyInsurance()));
        excludingInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getExcludingInsurance()));

        noLiabilityInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getNoLiabilityInsurance()));
        carLossInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getCarLossInsurance()));

        carRobInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getCarRobInsurance()));
        burnLossInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getBurnLossInsurance()));

        personLiabilityInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getPersonLiabilityInsurance()));
        scratchInsuranceTextView.setText(PriceFormatter.format(calculateEntity.getScratchInsurance()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, and the entity read before showTitle and
        // showDetails dereference it.
        setContentView(R.layout.activity_collect_detail);
        calculateEntity = (CalculateEntity) getIntent().getSerializableExtra("data");
        bindViews();
        showTitle();
        showDetails();
    }
}

/*
 * Builds a CalculateEntity cost breakdown for one car. calculate fills each tax, fee and premium
 * by calling the formula classes, some of which read JSON files or string arrays through the
 * stored activity. The result field is shared state: several premiums read values already set on
 * it, so the order of setters in calculate matters. Loan figures (monthly payment, gross interest
 * and down payment total) are separate public methods that use the yearly rate table from the app
 * settings.
 */
package com.elrara.apps.carcalc.calculate.formula;

import android.app.Activity;

import com.elrara.apps.carcalc.config.AppConfig;
import com.elrara.apps.carcalc.config.RateTable;
import com.elrara.apps.carcalc.calculate.CalculateEntity;
import com.elrara.apps.carcalc.calculate.CarInfoEntity;
import com.elrara.apps.carloan.R;

public class CostCalculator {
    private Activity activity;
    /**
     * Null until calculate runs, and replaced on each call. The getters that check it return 0
     * before the first calculate.
     */
    private CalculateEntity result;

    public CostCalculator(Activity activity) {
        this.activity = activity;
    }
    /*
     * 花费构成：必要花费、保险花费、多付利息
     * */
    public CalculateEntity calculate(CarInfoEntity info, int thirdPartyChooseIndex, int scratchChooseIndex,int selfDriverChooseIndex, int payMode) {
        // The pay mode is stored as the entity type, which the detail screen uses to choose full
        // or loan rows.
        result = new CalculateEntity();
        result.setType(payMode);
        // Car info is set early because the car loss, robbery and burn premiums read the price
        // back from result.
        result.setCarInfoEntity(info);
        result.setPurchaseTax(getPurchaseTax(info.getPrice(), info.getOutputVolumn()));
        result.setLicenseCost(getLicenseCost());
        result.setVehicleTax(getVehicleTax(info.getOutputVolumn(), info.getLocation()));
        result.setForceInsurance(getForceInsurance(info.getSeatCount()));
        // Third-party must be set before no-liability and excluding, and car loss before
        // excluding, since those read the stored values. For example, third-party 1000 and car
        // loss 2400 give no-liability 200 and excluding 680.
        result.setThirdPartyInsurance(getThirdPartyInsurance(thirdPartyChooseIndex));
        result.setCarLossInsurance(getCarLossInsurance());
        result.setCarRobInsurance(getCarRobInsurance());
        result.setBurnLossInsurance(getBurnLossInsurance());
        result.setNoLiabilityInsurance(getNoLiabilityInsurance());
        result.setExcludingInsurance(getExcludingInsurance());
        result.setScratchInsurance(getScratchInsurance(scratchChooseIndex));
        // The level indexes the person_liability_insurance_list string array, whose entry is
        // parsed as the insured amount.
        result.setPersonLiabilityInsurance(getPersonLiabilityInsurance(selfDriverChooseIndex, info.getSeatCount()));
        return result;
    }
    public int getLicenseCost() {
        return LicenseCost.calculate();
    }

    public int getVehicleTax(String vehicleExhaust, String location) {
        return VehicleTax.lookupVehicleTax(activity, vehicleExhaust, location);
    }

    public int getPurchaseTax(int carPrice, String vehicleExhaust) {
        return PurchaseTax.calculate(activity, carPrice, vehicleExhaust);
    }

    /**
     * @param paymentDeadline 付款年限
     * @return 月利率
     */
    private float getMonthlyRate(int paymentDeadline) {
        RateTable table = AppConfig.getInstance().settings.loanSettings.rateTable;
        int yearlyRate = 0;
        // Only terms of 1 to 5 years map to a rate. Any other value leaves the yearly rate at 0.
        switch (paymentDeadline)
        {
            case 1:
                yearlyRate = table.rate1;
                break;
            case 2:
                yearlyRate = table.rate2;
                break;
            case 3:
                yearlyRate = table.rate3;
                break;
            case 4:
                yearlyRate = table.rate4;
                break;
            case 5:
                yearlyRate = table.rate5;
                break;
        }
        // 年利率以万分数存储，换算为月利率
        float monthlyRate = yearlyRate * 0.0001f / 12;
        // For example, a stored 490 gives 490 × 0.0001 / 12, about 0.00408 per month.
        return monthlyRate;
    }
    public int getMonthlyPayment(CarInfoEntity info) {
        float monthlyRate = getMonthlyRate(info.getPaymentDeadline());
        int paymentTimes = info.getPaymentDeadline() * 12;//总的付款次数
        // Standard annuity payment P·r·(1+r)^n / ((1+r)^n − 1), where P is the price less the
        // first payment percent. For example, P 100000, r 0.005 and n 12 give about 8607. A rate
        // of 0 makes the expression 0/0, and Math.round of that NaN gives 0.
        int monthlyPayment = Math.round(info.getPrice() * (1 - info.getFirstPaymentRate() * 0.01f) * monthlyRate * (float) Math.pow(1 + monthlyRate, paymentTimes) / ((float) (Math.pow(1 + monthlyRate, paymentTimes) - 1)));
        return monthlyPayment;
    }
    public int getGrossInterest(CarInfoEntity info, CalculateEntity calculateEntity) {
        // The principal comes from calculateEntity's car info, while the rate and term come from
        // info. The result equals n payments minus the principal, e.g. 12 × 8606.64 − 100000
        // rounds to 3280.
        float totalLoan = calculateEntity.getCarInfoEntity().getPrice() * (1 - calculateEntity.getCarInfoEntity().getFirstPaymentRate() * 0.01f);
        float monthlyRate = getMonthlyRate(info.getPaymentDeadline());
        int paymentTimes = info.getPaymentDeadline() * 12;//总的付款次数
        return Math.round((paymentTimes * totalLoan * monthlyRate * (float) Math.pow(1 + monthlyRate, paymentTimes)) / ((float) Math.pow(1 + monthlyRate, paymentTimes) - 1) - totalLoan);
    }

    public int getDownPaymentTotal(CarInfoEntity info, CalculateEntity calculateEntity) {
        // Adds the first payment share of the price to the necessary and commercial insurance
        // costs, e.g. 30% of 200000 plus 15000 plus 5000 gives 80000.
        return Math.round((float) info.getPrice() * info.getFirstPaymentRate() * 0.01f + calculateEntity.getNecessaryCost() + calculateEntity.getCommercialInsuranceCost());
    }

    public int getForceInsurance(int seatCount) {
        return ForceInsurance.calculate(seatCount);
    }

    public int getThirdPartyInsurance(int level) {
        // The level is the index into the third-party JSON list.
        return result == null ? 0 : ThirdPartyInsurance.calculate(activity, level);
    }

    public int getNoLiabilityInsurance() {
        return result == null ? 0 : NoLiabilityInsurance.calculate(result.getThirdPartyInsurance());
    }
    public int getPersonLiabilityInsurance(int level, int seatCount) {
        return PersonLiabilityInsurance.calculate(Integer.parseInt(activity.getResources().getStringArray(R.array.person_liability_insurance_list)[level]), seatCount);
    }

    public int getScratchInsurance(int index) {
        return ScratchInsurance.calculate(activity, index);
    }
    public int getCarLossInsurance() {
        return result == null ? 0 : CarLossInsurance.calculate(result.getCarInfoEntity().getPrice());
    }
    public int getCarRobInsurance() {
        return result == null ? 0 : CarRobInsurance.calculate(result.getCarInfoEntity().getPrice());
    }
    public int getBurnLossInsurance() {
        return result == null ? 0 : BurnLossInsurance.calculate(result.getCarInfoEntity().getPrice());
    }
    public int getExcludingInsurance() {
        return result == null ? 0 : ExcludingInsurance.calculate(result.getThirdPartyInsurance(), result.getCarLossInsurance());
    }
}

/*
 * Holds one purchase-cost breakdown: tax, licence and per-coverage insurance amounts plus optional
 * loan interest, tied to the CarInfoEntity they were computed for. Callers fill it through
 * setters, and the derived getters sum the fields on each call. Nothing is cached, so a later
 * setter call changes every total. It is Serializable together with its CarInfoEntity, so a whole
 * result can be written with Java serialization.
 */
package com.elrara.apps.carcalc.calculate;

import java.io.Serializable;

public class CalculateEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final int TYPE_FULL = 0;

	public static final int TYPE_LOAN = 1;


	/**
	 * Stored exactly as passed to setTime; this class never sets it itself.
	 */
	private long time;

	//TYPE_FULL 全款买车结果 TYPE_LOAN 贷款买车结果
	private int type;

	private int purchaseTax;
	private int licenseCost;
	private int vehicleTax;
	private int forceInsurance;
	private int thirdPartyInsurance;
	private int carLossInsurance;
	private int carRobInsurance;
	private int burnLossInsurance;
	private int scratchInsurance;
	private int excludingInsurance;
	private int noLiabilityInsurance;
	private int personLiabilityInsurance;
	/**
	 * Zero means no loan interest; getTotalCost gives the same sum whether it was left unset or
	 * set to 0.
	 */
	private int grossInterest = 0;
	private CarInfoEntity carInfoEntity;

	public CalculateEntity(){
		super();
	}

	public int getBurnLossInsurance() {
		return burnLossInsurance;
	}

	public CarInfoEntity getCarInfoEntity() {
		return carInfoEntity;
	}

	public int getCarLossInsurance() {
		return carLossInsurance;
	}

	public int getCarRobInsurance() {
		return carRobInsurance;
	}

	/**
	 * Sums the eight optional coverages. forceInsurance is left out here because getNecessaryCost
	 * counts it, so adding both totals never counts it twice.
	 */
	public int getCommercialInsuranceCost(){
		return thirdPartyInsurance + excludingInsurance + noLiabilityInsurance + carLossInsurance
				+ carRobInsurance + burnLossInsurance + scratchInsurance + personLiabilityInsurance;
	}

	public int getExcludingInsurance() {
		return excludingInsurance;
	}

	public int getForceInsurance() {
		return forceInsurance;
	}

	public int getGrossInterest() {
		return grossInterest;
	}

	public int getLicenseCost() {
		return licenseCost;
	}

	/**
	 * Mandatory outlay only; for example, purchaseTax 10000 + licenseCost 500 + vehicleTax 420 +
	 * forceInsurance 950 = 11870.
	 */
	public int getNecessaryCost(){
		return purchaseTax + licenseCost + vehicleTax + forceInsurance;
	}

	public int getNoLiabilityInsurance() {
		return noLiabilityInsurance;
	}

	public int getPersonLiabilityInsurance() {
		return personLiabilityInsurance;
	}

	public int getPurchaseTax() {
		return purchaseTax;
	}

	public int getScratchInsurance() {
		return scratchInsurance;
	}

	public int getThirdPartyInsurance() {
		return thirdPartyInsurance;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Requires setCarInfoEntity first; otherwise getPrice is called on null and throws
	 * NullPointerException. Example: price 125000 + necessary 11870 + commercial 3000 + interest 0
	 * = 139870.
	 */
	public int getTotalCost(){
		if(grossInterest == 0) return carInfoEntity.getPrice() + getNecessaryCost() + getCommercialInsuranceCost();
		else return carInfoEntity.getPrice() + getNecessaryCost() + getCommercialInsuranceCost() + grossInterest;
	}

	public int getType() {
		return type;
	}

	public int getVehicleTax() {
		return vehicleTax;
	}

	public void setBurnLossInsurance(int burnLossInsurance) {
		this.burnLossInsurance = burnLossInsurance;
	}

	public void setCarInfoEntity(CarInfoEntity carInfoEntity) {
		this.carInfoEntity = carInfoEntity;
	}

	public void setCarLossInsurance(int carLossInsurance) {
		this.carLossInsurance = carLossInsurance;
	}

	public void setCarRobInsurance(int carRobInsurance) {
		this.carRobInsurance = carRobInsurance;
	}

	public void setExcludingInsurance(int excludingInsurance) {
		this.excludingInsurance = excludingInsurance;
	}

	public void setForceInsurance(int forceInsurance) {
		this.forceInsurance = forceInsurance;
	}

	public void setGrossInterest(int grossInterest) {
		this.grossInterest = grossInterest;
	}

	public void setLicenseCost(int licenseCost) {
		this.licenseCost = licenseCost;
	}

	public void setNoLiabilityInsurance(int noLiabilityInsurance) {
		this.noLiabilityInsurance = noLiabilityInsurance;
	}

	public void setPersonLiabilityInsurance(int personLiabilityInsurance) {
		this.personLiabilityInsurance = personLiabilityInsurance;
	}

	public void setPurchaseTax(int purchaseTax) {
		this.purchaseTax = purchaseTax;
	}

	public void setScratchInsurance(int scratchInsurance) {
		this.scratchInsurance = scratchInsurance;
	}

	public void setThirdPartyInsurance(int thirdPartyInsurance) {
		this.thirdPartyInsurance = thirdPartyInsurance;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVehicleTax(int vehicleTax) {
		this.vehicleTax = vehicleTax;
	}
}

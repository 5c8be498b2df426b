/*
 * Immutable description of the car being priced: price, seat count, outputVolumn and location
 * strings, plus firstPaymentRate and paymentDeadline. There are no setters, so every value is
 * fixed by the constructor.
 */
package com.elrara.apps.carcalc.calculate;

import java.io.Serializable;

public class CarInfoEntity implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * In yuan; FullBuyCarFragment multiplies its ten-thousand-yuan input by 10000 before passing
	 * it here.
	 */
	private int price;

	private int seatCount;
	
	private String outputVolumn;
	
	private String location;

	private int firstPaymentRate;

	private int paymentDeadline;

	/**
	 * FullBuyCarFragment uses this constructor; firstPaymentRate and paymentDeadline keep their
	 * default of 0.
	 */
	public CarInfoEntity(int price, int seatCount, String outputVolumn,String location) {
		super();
		this.price = price;
		this.seatCount = seatCount;
		this.outputVolumn = outputVolumn;
		this.location = location;
	}

	public CarInfoEntity(int price, int seatCount, String outputVolumn, String location, int firstPaymentRate, int paymentDeadline) {
		this.price = price;
		this.seatCount = seatCount;
		this.outputVolumn = outputVolumn;
		this.location = location;
		this.firstPaymentRate = firstPaymentRate;
		this.paymentDeadline = paymentDeadline;
	}

	public int getFirstPaymentRate() {
		return firstPaymentRate;
	}

	public String getLocation() {
		return location;
	}

	public String getOutputVolumn() {
		return outputVolumn;
	}

	public int getPaymentDeadline() {
		return paymentDeadline;
	}

	public int getPrice() {
		return price;
	}

	public int getSeatCount() {
		return seatCount;
	}
}

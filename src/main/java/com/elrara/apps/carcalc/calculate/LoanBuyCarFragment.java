/*
 * Loan purchase calculator page. The user types the car price in ten-thousand-yuan units, the
 * down-payment percentage and the seat count, and picks the payment deadline, output volume and
 * location from popups. Listener objects attached to the fields call back into calculate().
 * calculate() validates the whole form, then either clears the InsurancePanel or builds a
 * CarInfoEntity and hands it to the panel as a loan calculation. The fields are package-private so
 * those listener classes can read and write them.
 */
package com.elrara.apps.carcalc.calculate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrara.apps.carcalc.config.AppConfig;
import com.elrara.apps.carcalc.config.CalcSettings;
import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.elrara.libs.util.KeyboardUtil;
import com.vanchu.libs.common.ui.InputLimitWatcher;
import com.vanchu.libs.common.ui.ToastUtil;

public class LoanBuyCarFragment extends Fragment {

	/**
	 * Inflated once and kept across view recreations; listeners and the ad callbacks reach views
	 * through it.
	 */
	View rootView;
	EditText priceEdt;
	EditText firstPaymentRateEdt;
	TextView paymentDeadlineTxt;
	EditText seatCountEdt;
	TextView outputVolumnTxt;
	TextView locationTxt;

	TextView totalCostTxt;
	TextView grossInterestTxt;
	TextView firstPaymentTotalTxt;
	TextView paymentPerMonthTxt;

	/**
	 * Holds the last input that passed validation. It is replaced on each successful calculate and
	 * left unchanged when validation fails.
	 */
	CarInfoEntity carInfo;

	private InsurancePanel resultView;
	CalculateActions actions;

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		if (null != savedInstanceState) {
			savedInstanceState.clear();
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the cached root view is reused, initialization and listener registration happen
		// only once per fragment instance, even when the view is requested again.
		if (rootView == null) {
			rootView = LayoutInflater.from(getActivity()).inflate(
					R.layout.layout_loan_buycar, container, false);
			initActions();
			initViews();
		}
		return rootView;
	}

	private void initViews() {
		totalCostTxt = (TextView) rootView.findViewById(R.id.loan_buycar_total_cost_txt);
		grossInterestTxt = (TextView) rootView.findViewById(R.id.loan_buycar_gross_interest_txt);
		firstPaymentTotalTxt = (TextView) rootView.findViewById(R.id.loan_buycar_first_payment_total_txt);
		paymentPerMonthTxt = (TextView) rootView.findViewById(R.id.loan_buycar_payment_per_month_txt);
		initPriceInput();
		initFirstPaymentInput();
		initPaymentDeadline();
		initSeatCountInput();
		initOutputVolumn();
		initLocation();
		initRecommend();

		// The result panel is created after the inputs are wired. It must exist before any watcher
		// fires, because calculate() calls into it even when validation fails.
		initResultView();
		loadAds();
	}
	
	private void loadAds() {
        DspIconDescView itemListViewAdvertDsp = (DspIconDescView) rootView.findViewById(R.id.item_listview_advert_dsp);
        itemListViewAdvertDsp.render(10, new AdRenderCallback(this));

        DspIconDescView dspIcDescAdView = (DspIconDescView) rootView.findViewById(R.id.dsp_ic_desc_ad_view);
        dspIcDescAdView.render(10, new DescAdRenderCallback(this));
    }

    private void initRecommend() {
		CalcSettings settings = AppConfig.getInstance().configData.calcConfig.recommendSettings;
		TextView recommendTxt = (TextView)rootView.findViewById(R.id.loan_buycar_recommend_txt);
		if (!settings.show) {
			recommendTxt.setVisibility(View.GONE);
		} else {
			recommendTxt.setVisibility(View.VISIBLE);
			recommendTxt.setOnClickListener(new OpenUrlClickListener(this, settings));
		}
	}

	private void initResultView() {
		resultView = new InsurancePanel(getActivity(), rootView, new CalculateResultListener(this));
	}

	private void initPriceInput() {
		priceEdt = (EditText) rootView.findViewById(R.id.loan_buycar_price_edt);
		// The watcher is given 7 as the input length limit; the down-payment rate and seat count
		// fields get 2.
		priceEdt.addTextChangedListener(new InputLimitWatcher(priceEdt, 7, new PriceInputListener(this)));
		priceEdt.setOnFocusChangeListener(new PriceFocusListener(this));
	}
	
	private void initFirstPaymentInput() {
		firstPaymentRateEdt = (EditText) rootView.findViewById(R.id.loan_buycar_first_payment_rate_edt);
		firstPaymentRateEdt.addTextChangedListener(new InputLimitWatcher(firstPaymentRateEdt, 2, new PriceLimitCallback(this)));
		firstPaymentRateEdt.setOnFocusChangeListener(new FirstPaymentRateFocusListener(this));
	}
	
	private void initPaymentDeadline() {
		paymentDeadlineTxt = (TextView) rootView.findViewById(R.id.loan_buycar_payment_deadline_txt);
		// The picker fields are TextViews that open popups on click through the shared
		// clickListener.
		paymentDeadlineTxt.setOnClickListener(clickListener);
		paymentDeadlineTxt.addTextChangedListener(new PaymentDeadlineWatcher(this));
	}
	
	private void initSeatCountInput() {
		seatCountEdt = (EditText) rootView.findViewById(R.id.loan_buycar_seat_count_edt);
		seatCountEdt.addTextChangedListener(new InputLimitWatcher(seatCountEdt, 2, new SeatCountInputListener(this)));
		seatCountEdt.setOnFocusChangeListener(new SeatCountFocusListener(this));
	}
	
	private void initOutputVolumn() {
		outputVolumnTxt = (TextView) rootView.findViewById(R.id.loan_buycar_output_volumn_txt);
		outputVolumnTxt.setOnClickListener(clickListener);
		outputVolumnTxt.addTextChangedListener(new OutputVolumnWatcher(this));
	}
	
	private void initLocation() {
		locationTxt = (TextView) rootView.findViewById(R.id.loan_buycar_location_txt);
		locationTxt.setOnClickListener(clickListener);
		locationTxt.addTextChangedListener(new LocationWatcher(this));
	}
	
	/**
	 * A field initializer, so it is set when the fragment is constructed, before onCreateView runs
	 * the init methods that attach it.
	 */
	private View.OnClickListener clickListener = new FragmentClickListener(this);

	/**
	 * Parsing here cannot fail on empty text or a lone "." because validateInput rejects those
	 * first. Example: price "12.5", rate "30" and seats "5" give a price of 125000, a rate of 30
	 * and 5 seats.
	 */
	final void calculate() {
		if (!validateInput()) {
			resultView.clear();
			return;
		}
		// the price is entered in units of ten thousand yuan
		int price = (int) (Float.parseFloat(priceEdt.getText().toString()) * 10000);
		int firstPaymentRate = Integer.parseInt(firstPaymentRateEdt.getText().toString());
		int seatCount = Integer.parseInt(seatCountEdt.getText().toString());
		String outputVolumn = outputVolumnTxt.getText().toString();
		String location = locationTxt.getText().toString();
		// the deadline text starts with its number of years
		int paymentLimit = Integer.parseInt(paymentDeadlineTxt.getText().toString().substring(0, 1));
		carInfo = new CarInfoEntity(price, seatCount, outputVolumn, location, firstPaymentRate, paymentLimit);
		resultView.update(carInfo, CalculateEntity.TYPE_LOAN);
	}

	/**
	 * Returns false silently while any field is empty or still shows the "请输入" prompt, so partial
	 * input only clears the results. Once every field is filled, it checks ranges in order and
	 * toasts only the first failure: price 10000 to 99990000 yuan (1 to 9999 as typed), down
	 * payment 30 to 90, seats 2 to 50. Example: price "0.5" becomes 5000 and fails the price
	 * check.
	 */
	private boolean validateInput() {
		boolean ok = false;
		String price = priceEdt.getText().toString();
		String seatCount = seatCountEdt.getText().toString();
		String outputVolumn = outputVolumnTxt.getText().toString();
		String location = locationTxt.getText().toString();
		String downpaymentRate = firstPaymentRateEdt.getText().toString();
		String downpaymentDeadLine = paymentDeadlineTxt.getText().toString();

		if (TextUtils.isEmpty(price) || price.equals(".")
				|| TextUtils.isEmpty(downpaymentRate)
				|| TextUtils.isEmpty(downpaymentDeadLine)
				|| downpaymentDeadLine.equals("请输入")
				|| TextUtils.isEmpty(seatCount)
				|| TextUtils.isEmpty(outputVolumn)
				|| outputVolumn.equals("请输入")
				|| TextUtils.isEmpty(location)
				|| location.equals("请输入")) {
			return ok;
		}
		int carPrice = (int) (Float.parseFloat(price) * 10000);
		int fpRate = Integer.parseInt(downpaymentRate);
		int seatNumber = Integer.parseInt(seatCount);
		if (carPrice < 10000 || carPrice > 99990000) {
			ToastUtil.show(getActivity(), "请正确输入汽车价格");
		} else if (fpRate < 30 || fpRate > 90) {
			ToastUtil.show(getActivity(), "请正确输入首付比例");
		} else if (seatNumber < 2 || seatNumber > 50) {
			ToastUtil.show(getActivity(), "请正确输入车座量");
		} else {
			ok = true;
		}
		
		return ok;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the soft keyboard on pause, but only once the root view exists to serve as the
		// window anchor.
		if (rootView != null) {
			hideKeyboard(rootView);
		}
	}

	/**
	 * Each picker hides the keyboard first and then hands CalculateActions a listener.
	 * OutputVolumnSelectedCallback writes the chosen option into outputVolumnTxt.
	 */
	final void pickOutputVolumn() {
		hideKeyboard(rootView);
		actions.pickOutputVolumn(new OutputVolumnSelectedCallback(this));
	}
	
	final void pickLocation() {
		hideKeyboard(rootView);
		actions.pickLocation(new LocationSelectListener(this));
	}
	
	final void pickPaymentDeadline() {
		hideKeyboard(rootView);
		actions.pickPaymentDeadline(new PaymentDeadlineSelectListener(this));
	}

	/**
	 * Called before initViews in onCreateView, so actions already exists when any picker click
	 * arrives.
	 */
	private void initActions() {
		actions = new CalculateActions(getActivity());
	}

	private void hideKeyboard(View view) {
		KeyboardUtil.hide(getActivity(), view);
	}
}

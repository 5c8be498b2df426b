/*
 * Gathers the user actions the calculator screens share: sharing the app or a computed result,
 * opening pages in the in-app browser, and showing option pickers. Both share paths use one share
 * board, which is created lazily. Each picker reads its choices from a bundled JSON asset or a
 * string array resource and shows them in a non-cyclic PickerPopup. The popup gets a
 * field-specific callback object that holds the same list and the caller's OptionSelectListener.
 * The owning Activity is kept for reading assets and resources and for starting screens.
 */
package com.elrara.apps.carcalc.calculate;

import android.app.Activity;
import android.content.Intent;

import com.elrara.apps.carcalc.browser.BrowserActivity;
import com.elrara.apps.carcalc.calculate.format.PriceFormatter;
import com.elrara.apps.carcalc.constant.FeatureConstants;
import com.elrara.apps.carcalc.constant.ServerConstants;
import com.elrara.apps.carcalc.picker.PickerPopup;
import com.elrara.apps.carloan.R;
import com.elrara.libs.online.OnlineParams;
import com.elrara.libs.share.ShareBoard;
import com.elrara.libs.share.util.QuickShare;
import com.elrara.libs.file.FileUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalculateActions {
	private Activity activity;
	/**
	 * Created on the first share call, then reused by both shareApp and shareResult.
	 */
	private ShareBoard shareBoard;

	public CalculateActions(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds the query part of a shared result link. It starts with "?", so the loan-only
	 * parameters can be appended with "&". Car price is sent in units of ten thousand yuan,
	 * truncated: 123456 yuan becomes 12. Output volume and location are URL-encoded because they
	 * are text taken from the form; the other values go in as formatted numbers.
	 */
	private String buildQueryString(CalculateEntity result) {
		String outputVolumn = null, location = null;
		try {
			outputVolumn = URLEncoder.encode(result.getCarInfoEntity().getOutputVolumn(), "UTF-8");
			location = URLEncoder.encode(result.getCarInfoEntity().getLocation(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "?price=" + PriceFormatter.format((int) (result.getCarInfoEntity().getPrice() * 0.0001))
				+ "&total=" + PriceFormatter.format(result.getTotalCost()) 
				+ "&seatCount=" + result.getCarInfoEntity().getSeatCount() 
				+ "&output=" + outputVolumn 
				+ "&location=" + location 
				+ "&necessary=" + PriceFormatter.format(result.getNecessaryCost())
				+ "&purchase=" + PriceFormatter.format(result.getPurchaseTax())
				+ "&license=" + result.getLicenseCost()
				+ "&vehicle=" + result.getVehicleTax()
				+ "&force=" + result.getForceInsurance()
				+ "&commercial=" + PriceFormatter.format(result.getCommercialInsuranceCost())
				+ "&thirdParty=" + result.getThirdPartyInsurance() 
				+ "&excluding=" + PriceFormatter.format(result.getExcludingInsurance()) 
				+ "&noLiability=" + PriceFormatter.format(result.getNoLiabilityInsurance())
				+ "&loss=" + PriceFormatter.format(result.getCarLossInsurance())
				+ "&burn=" + PriceFormatter.format(result.getBurnLossInsurance())
				+ "&person=" + PriceFormatter.format(result.getPersonLiabilityInsurance())
				+ "&rob=" + PriceFormatter.format(result.getCarRobInsurance())
				+ "&scratch=" + PriceFormatter.format(result.getScratchInsurance());
	}

	/**
	 * Reads location_info.json and takes the "tax" array of the first element only, collecting
	 * each entry's output_volumn. The choices are therefore those listed under the first location.
	 * An empty top-level array makes get(0) throw a JSONException, which is caught, so the result
	 * is an empty list.
	 */
	private List<String> loadOutputVolumns() {
		String locationString = FileUtil.readFile(activity, "location_info.json");
		List<String> locationNames = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(locationString);
			JSONObject firstElem = new JSONObject(array.get(0).toString());
			JSONArray taxArr = firstElem.getJSONArray("tax");
			for (int i = 0; i < taxArr.length(); i++) {
				JSONObject elem = new JSONObject(taxArr.get(i).toString());
				locationNames.add(elem.optString("output_volumn"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return locationNames;
	}
	
	/**
	 * Collects the "name" of every top-level element of the same asset, in file order. If a JSON
	 * error occurs, the names gathered before it are returned.
	 */
	private List<String> loadLocationList() {
		String locationString = FileUtil.readFile(activity, "location_info.json");
		List<String> locations = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(locationString);
			for (int i = 0; i < array.length(); i++) {
				JSONObject elem = new JSONObject(array.get(i).toString());
				locations.add(elem.optString("name"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return locations;
	}
	
	/**
	 * Collects each element's "item" from third_party_insurance_info.json; loadScratchItems does
	 * the same with the scratch asset.
	 */
	private List<String> loadThirdPartyItems() {
		String infoStr = FileUtil.readFile(activity, "third_party_insurance_info.json");
		List<String> items = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(infoStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject elem = new JSONObject(array.get(i).toString());
				items.add(elem.optString("item"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	private List<String> loadScratchItems() {
		String infoStr = FileUtil.readFile(activity, "scratch_insurance_info.json");
		List<String> items = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(infoStr);
			for (int i = 0; i < array.length(); i++) {
				JSONObject elem = new JSONObject(array.get(i).toString());
				items.add(elem.optString("item"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

	/**
	 * Shares the app's download page with fixed title and summary resources. OnlineParams may
	 * replace the image URL before sharing.
	 */
	void shareApp() {
		if (shareBoard == null) {
			shareBoard = new ShareBoard(activity, "");
		}
		String title = activity.getString(R.string.share_app_title);
		String summary = activity.getString(R.string.share_content);
		String pic = "http://images.example/s1/8a3a3667cf4243af9f9142ac50854fa8.png";
		pic = OnlineParams.getShareImageUrl(activity, pic);
		String href = ServerConstants.BASE_URL + "/carloan_download.html";
		QuickShare.share(shareBoard, title, summary, pic, href);
		shareBoard.show();
	}

	void shareResult(CalculateEntity result) {
		if (shareBoard == null) {
			shareBoard = new ShareBoard(activity, "");
		}
		// Example: a price of 150000 and a total cost of 168000 put 15 (ten-thousand-yuan units,
		// truncated) and 18000 extra yuan into the title.
		String title = String
				.format("花%d万元买的裸车需要多支付%d元才能拿到，这是真的吗？",
						(int) (result.getCarInfoEntity().getPrice() * 0.0001),
						result.getTotalCost() - result.getCarInfoEntity().getPrice());
		String summary = activity.getString(R.string.share_content);
		String pic = "http://images.example/s1/8a3a3667cf4243af9f9142ac50854fa8.png";
		pic = OnlineParams.getShareImageUrl(activity, pic);
		String href = null;
		// Full-payment and loan results link to different pages. The loan link appends the
		// down-payment rate, deadline and gross interest after the shared query string.
		if (result.getType() == CalculateEntity.TYPE_FULL) {
			href = ServerConstants.BASE_URL + "/carloan_full-payment.html" + buildQueryString(result);
		} else if (result.getType() == CalculateEntity.TYPE_LOAN) {
			href = ServerConstants.BASE_URL + "/carloan_loan.html" + buildQueryString(result) 
					+ "&payRate=" + result.getCarInfoEntity().getFirstPaymentRate()
					+ "&deadline=" + result.getCarInfoEntity().getPaymentDeadline()
					+ "&interest=" + PriceFormatter.format(result.getGrossInterest());
		}
		QuickShare.share(shareBoard, title, summary, pic, href);
		shareBoard.show();
	}

	/**
	 * This popup starts at index 3; the other pickers set no starting index.
	 */
	void pickOutputVolumn(OptionSelectListener listener) {
		List<String> options = loadOutputVolumns();
		PickerPopup popup = new PickerPopup(activity, options);
		popup.setCallback(new OutputVolumnCallback(this, listener, options));
		popup.setCurrentIndex(3);
		popup.setCyclic(false);
		popup.show();
	}

	/**
	 * The title is passed empty. openHelp builds the same intent for the help page, while
	 * openFeatures goes through BrowserActivity.launch with an explicit title.
	 */
	void openBrowser(String url) {
		Intent intent = new Intent(activity, BrowserActivity.class);
		intent.putExtra("title", "");
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
	
	void openFeatures() {
		BrowserActivity.launch(activity, "其它功能", FeatureConstants.OTHER_FEATURES_URL);
	}

	void openHelp() {
		Intent intent = new Intent(activity, BrowserActivity.class);
		intent.putExtra("title", "");
		intent.putExtra("url", ServerConstants.BASE_URL + "/help.html");
		activity.startActivity(intent);
	}
	
	void pickLocation(OptionSelectListener listener) {
		List<String> locations = loadLocationList();
		PickerPopup popup = new PickerPopup(activity, locations);
		popup.setCallback(new LocationCallback(this, listener, locations));
		popup.setCyclic(false);
		popup.show();
	}
	
	void pickThirdPartyInsurance(OptionSelectListener listener) {
		List<String> thirdPartyItems = loadThirdPartyItems();
		PickerPopup popup = new PickerPopup(activity, thirdPartyItems);
		popup.setCallback(new ThirdPartyCallback(this, listener, thirdPartyItems));
		popup.setCyclic(false);
		popup.show();
	}
	
	void pickPersonLiability(OptionSelectListener listener) {
		// Person-liability and payment-deadline choices come from string array resources rather
		// than JSON assets.
		List<String> personLiability = Arrays.asList(activity.getResources().getStringArray(R.array.person_liability_insurance_list));
		PickerPopup popup = new PickerPopup(activity, personLiability);
		popup.setCallback(new PersonLiabilityCallback(this, listener, personLiability));
		popup.setCyclic(false);
		popup.show();
	}
	
	void pickScratchInsurance(OptionSelectListener listener) {
		List<String> scratchItems = loadScratchItems();
		PickerPopup popup = new PickerPopup(activity, scratchItems);
		popup.setCallback(new ScratchCallback(this, listener, scratchItems));
		popup.setCyclic(false);
		popup.show();
	}
	
	void pickPaymentDeadline(OptionSelectListener listener) {
		List<String> deadline = Arrays.asList(activity.getResources().getStringArray(R.array.payment_deadline_list));
		PickerPopup popup = new PickerPopup(activity, deadline);
		popup.setCallback(new PaymentDeadlineCallback(this, listener, deadline));
		popup.setCyclic(false);
		popup.show();
	}
}

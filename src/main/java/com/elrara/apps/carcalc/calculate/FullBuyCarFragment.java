/*
 * Collects a cash purchase's price, seat count, outputVolumn and location, and turns them into a
 * CarInfoEntity that InsurancePanel prices as TYPE_FULL. Text watchers, focus listeners and click
 * listeners are all given this fragment. The package-private final methods onCalculate,
 * pickOutputVolumn and pickLocation are the entry points open to them. Selection is handed to
 * CalculateActions. The root view is inflated once and kept.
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

import com.elrara.apps.carloan.R;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.elrara.libs.util.KeyboardUtil;
import com.vanchu.libs.common.ui.InputLimitWatcher;
import com.vanchu.libs.common.ui.ToastUtil;

public class FullBuyCarFragment extends Fragment{
    //价格输入框最多输入7位
    private static final int PRICE_MAX_LENGTH = 7;
    
    View rootView;

    EditText priceEdit;
    EditText seatCountEdit;
    TextView outputVolumnTxt;
    TextView locationTxt;
    TextView totalCostTxt;
    
    /**
     * Built during field initialization, before onCreateView, and shared by the outputVolumn and
     * location text views.
     */
    private View.OnClickListener clickListener = new FullBuyClickListener(this);
    
    private InsurancePanel insurancePanel;
    private CalculateActions actions;
    
    private CarInfoEntity carInfo;
    
    private void initViews(){
        initPriceInput();
        initSeatInput();
        initOutputInput();
        initLocationInput();
        totalCostTxt = (TextView)rootView.findViewById(R.id.full_buycar_total_cost_txt);
        insurancePanel = new InsurancePanel(getActivity(), rootView, new TotalCostListener(this));
        initAdvertViews();
    }

    private void initAdvertViews(){
        DspIconDescView adView = (DspIconDescView)rootView.findViewById(R.id.item_listview_advert_dsp);
        adView.render(10, new FullBuyAdCallback(this));

        DspIconDescView bottomAdView = (DspIconDescView)rootView.findViewById(R.id.dsp_ic_desc_ad_view);
        bottomAdView.render(10, new BottomAdCallback(this));
    }

    private void initPriceInput(){
        priceEdit = (EditText) rootView.findViewById(R.id.full_buycar_price_edt);
        priceEdit.addTextChangedListener(new InputLimitWatcher(priceEdit, PRICE_MAX_LENGTH, new PriceInputWatcher(this)));
        priceEdit.setOnFocusChangeListener(new FullPriceFocusListener(this));
    }
    
    private void initSeatInput(){
        seatCountEdit = (EditText) rootView.findViewById(R.id.full_buycar_seat_count_edt);
        // Seat input is capped at 2 characters, enough for the 2 to 50 range that isInputValid
        // checks.
        seatCountEdit.addTextChangedListener(new InputLimitWatcher(seatCountEdit, 2, new SeatInputWatcher(this)));
        seatCountEdit.setOnFocusChangeListener(new SeatFocusListener(this));
    }
    private void initOutputInput(){
        outputVolumnTxt = (TextView)rootView.findViewById(R.id.full_buycar_output_volumn_txt);
        outputVolumnTxt.setOnClickListener(clickListener);
        outputVolumnTxt.addTextChangedListener(new OutputVolumnTextWatcher(this));
    }
    private void initLocationInput(){
        locationTxt = (TextView)rootView.findViewById(R.id.full_buycar_location_txt);
        locationTxt.setOnClickListener(clickListener);
        locationTxt.addTextChangedListener(new LocationTextWatcher(this));
    }

    /**
     * Either refreshes the panel with a new CarInfoEntity or clears it, so invalid input never
     * leaves an old result showing. Example: "12.5" becomes 125000.
     */
    final void onCalculate(){
        if(isInputValid()){
            int price = (int)(Float.parseFloat(priceEdit.getText().toString()) * 10000);//上面输入的单位是万元，而这里要的是元
            int seatCount = Integer.parseInt(seatCountEdit.getText().toString());
            String outputVolumn = outputVolumnTxt.getText().toString();
            String location = locationTxt.getText().toString();
            // The four-argument constructor leaves the loan fields at 0.
            carInfo = new CarInfoEntity(price,seatCount,outputVolumn,location);
            insurancePanel.update(carInfo, CalculateEntity.TYPE_FULL);
        }else{
            insurancePanel.clear();
        }
    }
    
    /**
     * Checks run in order. An empty price, a lone "." or empty seats fail silently, and so does a
     * missing or placeholder pick. Only out-of-range numbers show a toast. Price must be 10000 to
     * 99990000 yuan: "0.5" becomes 5000 and is rejected, while "9999" becomes 99990000 and passes.
     * Seats must be 2 to 50.
     */
    private boolean isInputValid(){
        boolean rtn = false;
        String price = priceEdit.getText().toString();
        String seatCount = seatCountEdit.getText().toString();
        String outputVolumn = outputVolumnTxt.getText().toString();
        String locationStr = locationTxt.getText().toString();
        // A lone "." is rejected here because Float.parseFloat throws NumberFormatException on it.
        if((TextUtils.isEmpty(price) || price.equals(".")) || TextUtils.isEmpty(seatCount)){
            //价格或座位数没有输入则什么也不算
            rtn = false;
        }else{
            // The placeholder text "请输入" counts as no selection, the same as empty.
            if(TextUtils.isEmpty(outputVolumn) || outputVolumn.equals("请输入") || TextUtils.isEmpty(locationStr) || locationStr.equals("请输入")){
                rtn = false;
            }else{
                int carPrice = (int)(Float.parseFloat(price) * 10000);
                int seatInt = Integer.parseInt(seatCount);
                if(carPrice < 10000 || carPrice > 99990000){
                    rtn = false;
                    ToastUtil.show(getActivity(), "请正确输入汽车价格");
                }else if(seatInt < 2 || seatInt > 50){
                    rtn = false;
                    ToastUtil.show(getActivity(), "请正确输入车座量");
                }else{
                    rtn = true;
                }
            }
        }
        return rtn;
    }
    
    /**
     * Hides the soft keyboard, then delegates to CalculateActions; the chosen value goes to a
     * FullOutputVolumnSelectListener bound to this fragment.
     */
    final void pickOutputVolumn(){
        hideKeyboard(rootView);
        actions.pickOutputVolumn(new FullOutputVolumnSelectListener(this));
    }
    
    final void pickLocation(){
        hideKeyboard(rootView);
        actions.pickLocation(new FullLocationSelectListener(this));
    }

    /**
     * Needs getActivity, so it can only run once the fragment is attached, as it is in
     * onCreateView.
     */
    private void initActions(){
        actions = new CalculateActions(getActivity());
    }
    
    private void hideKeyboard(View view){
        KeyboardUtil.hide(getActivity(), view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated once and reused, so entered values and helpers survive view recreation.
        // actions is created before initViews, so it exists before any listener is attached.
        if(rootView==null){
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_full_buycar, container,false);
            initActions();
            initViews();
        }
        return rootView;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
         // Empties the bundle before super stores the fragment's own state, which drops any
         // entries already in it.
         if (outState != null) {   
             outState.clear();   
         }   
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

	@Override
	public void onPause() {
		super.onPause();
		// rootView stays null if onCreateView never ran.
		if(rootView != null){
            hideKeyboard(rootView);
		}
        
	}

}

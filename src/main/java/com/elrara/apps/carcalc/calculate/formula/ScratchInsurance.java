/*
 * Returns the price field of the element at index in the array from scratch_insurance_info.json. A
 * missing price gives 0 through optInt. A JSONException, such as an index past the end, also
 * leaves 0.
 */
package com.elrara.apps.carcalc.calculate.formula;

import android.app.Activity;

import com.elrara.libs.file.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchInsurance {
    public static int calculate(Activity activity, int index) {
        String str = FileUtil.readFile(activity, "scratch_insurance_info.json");
        JSONArray arr = null;
        int price = 0;
        try {
            arr = new JSONArray(str);
            JSONObject jsonObject = new JSONObject(arr.get(index).toString());
            price = jsonObject.optInt("price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return price;
    }
}

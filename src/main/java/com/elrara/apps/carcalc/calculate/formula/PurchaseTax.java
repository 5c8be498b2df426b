/*
 * Computes purchase tax as 10% of the price divided by 1.17. The tax is halved when the exhaust
 * matches one of the first two tax entries of the first location in location_info.json.
 */
package com.elrara.apps.carcalc.calculate.formula;

import android.app.Activity;

import com.elrara.libs.file.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseTax {
    public static int calculate(Activity activity, int carPrice, String vehicleExhaust) {
        float rate = 1.0f;
        // If parsing throws JSONException, the rate stays 1.0 and the full tax applies.
        String strLocation = FileUtil.readFile(activity, "location_info.json");
        JSONArray arr = null;
        try {
            arr = new JSONArray(strLocation);
            arr = arr.getJSONObject(0).getJSONArray("tax");
            for (int j = 0; j < arr.length(); j++) {
                JSONObject jsonObject = arr.getJSONObject(j);
                if (jsonObject.getString("output_volumn").equals(vehicleExhaust)) {
                    if (j < 2) {
                        rate = 0.5f;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, 117000 / 1.17 × 0.1 gives 10000, or 5000 at the halved rate.
        return Math.round(rate * (carPrice / 1.17f * 0.1f));
    }
}

/*
 * Looks up vehicle tax in location_info.json. It finds the top-level object whose name equals the
 * location, then the entry in its tax array whose output_volumn equals the exhaust, and returns
 * that entry's payment. If nothing matches, it returns 0, and a missing payment also gives 0
 * through optInt.
 */
package com.elrara.apps.carcalc.calculate.formula;

import android.app.Activity;

import com.elrara.libs.file.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleTax {

    public static int lookupVehicleTax(Activity activity, String vehicleExhaust, String location) {
        int tax = 0;
        String str = FileUtil.readFile(activity, "location_info.json");
        try {
            JSONArray arr = new JSONArray(str);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonObject = new JSONObject(arr.get(i).toString());
                if (jsonObject.optString("name").equals(location)) {
                    arr = jsonObject.getJSONArray("tax");
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject taxEntry = arr.getJSONObject(j);
                        if (taxEntry.optString("output_volumn").equals(vehicleExhaust)) {
                            tax = taxEntry.optInt("payment");
                            // Returns at the first match, so an earlier entry wins when values
                            // repeat.
                            return tax;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as a location without a tax array, is logged and 0 is
            // returned.
            e.printStackTrace();
        }
        return tax;
    }
}

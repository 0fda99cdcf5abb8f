/*
 * Builds a Merchant from one merchant_data object, reading its string fields with optString, so a
 * missing key gives an empty string instead of an exception.
 */
package app.model;

import org.json.JSONObject;

public class Merchant {
    public String merchantName = "";
    public String companyName = "";
    public String shopName = "";
    public String mobileNo = "";

    public static Merchant fromJson(JSONObject jsonObject) {
        Merchant merchant = new Merchant();
        // A null object gives a Merchant with every field empty. optString never throws, so no
        // JSONException handling is needed.
        if (jsonObject != null) {
            jsonObject.optString("ID", "");
            merchant.merchantName = jsonObject.optString("Merchant_Name", "");
            merchant.companyName = jsonObject.optString("Company_Name", "");
            jsonObject.optString("Jansi_ID", "");
            merchant.shopName = jsonObject.optString("Shop_Name", "");
            merchant.mobileNo = jsonObject.optString("MobileNo", "");
            jsonObject.optString("Created", "");
            jsonObject.optString("Modified", "");
        }
        return merchant;
    }
}

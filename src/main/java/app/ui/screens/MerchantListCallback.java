/*
 * Loads merchants into MerchantListFragment from a merchant list response. A non-empty reply first
 * calls showRecycler. On a true status, each merchant_data object becomes a Merchant through
 * Merchant.fromJson and the adapter is refreshed.
 */
package app.ui.screens;

import com.torvozo.apmc.fragments.MerchantListFragment;

import app.model.Merchant;
import app.network.ApiResponseListener;

import app.service.ServiceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// MerchantListFragment Merchant List callback
public class MerchantListCallback implements ApiResponseListener {
    
    public final MerchantListFragment fragment;
    
    public MerchantListCallback(MerchantListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {
            // showRecycler runs before parsing, so it happens even when the body then fails to
            // parse or holds no merchants.
            fragment.mSRVMerchantList.showRecycler();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                    if (jsonObject.has("merchant_data") && jsonObject.getJSONArray("merchant_data") != null && jsonObject.getJSONArray("merchant_data").length() > 0) {
                        JSONArray jsonMerchantArray = jsonObject.getJSONArray("merchant_data");
                        for (int i = 0; i < jsonMerchantArray.length(); i++) {
                            JSONObject jsonMerchant = jsonMerchantArray.getJSONObject(i);
                            // Merchants are appended to merchantItems, which is not cleared here,
                            // so each response adds to the existing list.
                            fragment.merchantItems.add(Merchant.fromJson(jsonMerchant));
                        }
                    }
                    // The refresh runs for any true status, including a missing or empty
                    // merchant_data.
                    fragment.merchantAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onError(String error) {
    }
}

/*
 * Fills MerchantListFragment's jansi spinner from a jansi list response, in the same way as the
 * registration form. Entries with a valid Jansi_ID and Jansi_Name go into jansiList as JansiItem
 * and into jansiNames for the adapter, and the adapter is refreshed afterwards.
 */
package app.ui.screens;

import com.torvozo.apmc.fragments.MerchantListFragment;

import app.model.JansiItem;
import app.network.ApiResponseListener;

import app.service.ServiceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// MerchantListFragment Jansi list callback
public class MerchantJansiCallback implements ApiResponseListener {
    
    public final MerchantListFragment fragment;
    
    public MerchantJansiCallback(MerchantListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Entries are added only when status is true and jansi_list is a non-empty array.
                // Otherwise the spinner keeps what it had. A jansi_list that is not an array
                // throws and is caught below.
                if (jsonObject.has("status") && jsonObject.getBoolean("status") && jsonObject.has("jansi_list") && jsonObject.getJSONArray("jansi_list") != null && jsonObject.getJSONArray("jansi_list").length() > 0) {
                    JSONArray jsonJansiArray = jsonObject.getJSONArray("jansi_list");
                    
                    for (int i = 0; i < jsonJansiArray.length(); i++) {
                        JSONObject jsonJansi = jsonJansiArray.getJSONObject(i);
                        // Requiring both fields before adding to either list keeps jansiList and
                        // jansiNames the same length, so a spinner position maps to its id.
                        if (jsonJansi.has("Jansi_ID") && ServiceHelper.isValid(jsonJansi.getString("Jansi_ID")) && jsonJansi.has("Jansi_Name") && ServiceHelper.isValid(jsonJansi.getString("Jansi_Name"))) {
                            // Entries are appended, not replaced, so a repeated response adds its
                            // entries again.
                            fragment.jansiList.add(new JansiItem(jsonJansi.getString("Jansi_ID"), jsonJansi.getString("Jansi_Name")));
                            fragment.jansiNames.add(jsonJansi.getString("Jansi_Name"));
                        }
                    }
                    
                    // Runs once after the loop, so the spinner redraws a single time per response.
                    fragment.spinnerAdapter.notifyDataSetChanged();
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

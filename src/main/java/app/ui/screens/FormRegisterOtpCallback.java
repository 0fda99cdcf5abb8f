/*
 * Handles the server reply to FormRegisterFragment's OTP request. A false status with a message
 * shows that message. A true status carrying an OTP shows a sent notice, packs the form fields,
 * the selected jansi id and the OTP into a Bundle, and starts OtpActivity for a result. A failed
 * request shows its error text.
 */
package app.ui.screens;

import android.content.Intent;
import android.os.Bundle;

import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.OtpActivity;
import com.torvozo.apmc.fragments.FormRegisterFragment;

import app.network.ApiResponseListener;
import app.util.AppHelper;

import app.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

// FormRegisterFragment OTP callback
public class FormRegisterOtpCallback implements ApiResponseListener {
    
    public final FormRegisterFragment fragment;
    
    public FormRegisterOtpCallback(FormRegisterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The two checks are independent: a false status shows only the message, and a
                // true status without an OTP does nothing.
                if (jsonObject.has("status") && !jsonObject.getBoolean("status") && ServiceHelper.isValid(jsonObject.optString("message"))) {
                    AppHelper.showToast(fragment.context, jsonObject.optString("message"));
                }
                if (jsonObject.has("status") && jsonObject.getBoolean("status") && jsonObject.has("OTP") && ServiceHelper.isValid(jsonObject.getString("OTP"))) {
                    
                    AppHelper.showToast(fragment.context, fragment.context.getString(R.string.msg_otp_sent_to_your_mobile));
                    
                    Bundle bundle = new Bundle();
                    // Form values are read when the reply arrives, not when the request was sent,
                    // so any edits made while waiting are what gets passed on.
                    bundle.putString("Farmer_Name", fragment.mETFarmerName.getText().toString());
                    bundle.putString("Mobile_No", fragment.mETMobileNo.getText().toString());
                    bundle.putString("Gam", fragment.mETVillageName.getText().toString());
                    bundle.putString("Taluka", fragment.mETTalukaName.getText().toString());
                    bundle.putString("District", fragment.mETDistrictName.getText().toString());
                    bundle.putString("Commision_Agent", fragment.mETAgentName.getText().toString());
                    bundle.putString("adhar_number", fragment.mETAadharNo.getText().toString());
                    // The spinner position indexes jansiList, which FormRegisterJansiCallback
                    // fills in step with the names the spinner shows. An entry must therefore be
                    // loaded and selected.
                    bundle.putString("Jansi_ID", fragment.jansiList.get(fragment.mSpinnerJansi.getSelectedItemPosition()).jansiId);
                    bundle.putString("OTP", jsonObject.getString("OTP"));
                    Intent intent = new Intent(fragment.context, OtpActivity.class);
                    intent.putExtras(bundle);
                    // OtpActivity's result comes back to this fragment's onActivityResult under
                    // request code 201.
                    fragment.startActivityForResult(intent, 201);
                }
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onError(String error) {
        // An empty or invalid error text shows no toast.
        if (ServiceHelper.isValid(error)) {
            AppHelper.showToast(fragment.context, error);
        }
    }
}

/*
 * Handles the verification reply for the OTP screen. A false status shows the server message as a
 * toast. A true status with a Token_No opens the success dialog with that token. A reply that
 * fails to parse is only printed.
 */
package app.handlers;

import com.torvozo.apmc.activities.OtpActivity;

import app.network.ApiResponseListener;
import app.util.AppHelper;

import app.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpResponseCallback implements ApiResponseListener {
    public final OtpActivity activity;

    public OtpResponseCallback(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                //status
                if (jsonObject.has("status") && !jsonObject.getBoolean("status")) {
                    if (ServiceHelper.isValid(jsonObject.optString("message"))) {
                        AppHelper.showToast(activity.context, jsonObject.optString("message"));
                    }
                }

                //status
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {

                    if (jsonObject.has("Token_No")) {
                        String token = jsonObject.getString("Token_No");
                        if (ServiceHelper.isValid(token)) {
                            OtpActivity.showSuccessDialog(activity, token);
                        }
                    }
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

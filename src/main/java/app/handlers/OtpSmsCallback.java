/*
 * Handles the OTP send reply. On status true with an OTP value, it stores that value in the
 * activity's otp field and shows a toast saying the code was sent. On status false, it shows the
 * server message as a toast instead. Transport and HTTP errors from ApiCaller arrive through
 * onError and are shown as toasts.
 */
package app.handlers;

import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.OtpActivity;

import app.network.ApiResponseListener;
import app.util.AppHelper;

import app.service.ServiceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpSmsCallback implements ApiResponseListener {
    public final OtpActivity activity;

    public OtpSmsCallback(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (ServiceHelper.isValid(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("status") && !jsonObject.getBoolean("status")) {
                    if (ServiceHelper.isValid(jsonObject.optString("message"))) {
                        AppHelper.showToast(activity.context, jsonObject.optString("message"));
                    }
                }

                //status
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {

                    if (jsonObject.has("OTP")) {
                        String otp = jsonObject.getString("OTP");
                        if (ServiceHelper.isValid(otp)) {

                            // Overwrites any earlier value, so after several sends the activity
                            // holds only the latest OTP.
                            activity.otp = otp;
                            String msg = activity.context.getString(R.string.msg_otp_sent_to_your_mobile);
                            AppHelper.showToast(activity.context, msg);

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
        // The error text is raw: either an HTTP error body or a throwable message passed on by
        // ApiCaller.
        if (ServiceHelper.isValid(error)) {
            AppHelper.showToast(activity.context, error);
        }
    }
}

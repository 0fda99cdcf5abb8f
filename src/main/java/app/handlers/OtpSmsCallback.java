package app.handlers;

import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.OtpActivity;

import app.network.ApiResponseListener;
import app.util.AppHelper;

import d.d.a.b.b.l.p;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpSmsCallback implements ApiResponseListener {
    public final OtpActivity activity;

    public OtpSmsCallback(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (p.d(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("status") && !jsonObject.getBoolean("status")) {
                    if (p.d(jsonObject.optString("message"))) {
                        AppHelper.showToast(activity.context, jsonObject.optString("message"));
                    }
                }

                //status
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {

                    if (jsonObject.has("OTP")) {
                        String token = jsonObject.getString("OTP");
                        if (p.d(token)) {

                            activity.otp = token;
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
        if (p.d(error)) {
            AppHelper.showToast(activity.context, error);
        }
    }
}

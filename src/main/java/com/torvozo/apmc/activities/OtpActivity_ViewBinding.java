/*
 * Binds OtpActivity's views and holds its click logic. Resend asks the service to send a code to
 * the "Mobile_No" extra with the "Jansi_ID" extra. Verify checks the typed code against
 * activity.otp and then posts the registration form built from the intent extras. Back forwards to
 * the back-press dispatcher. Every handler reads extras, requestHelper and context from the
 * activity, so it depends on onCreate having passed its extras check. unbind clears the fields and
 * listeners and throws if it is called twice.
 */
package com.torvozo.apmc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.torvozo.apmc.R;

import app.handlers.OtpResponseCallback;
import app.handlers.OtpSmsCallback;
import app.service.ServiceHelper;
import app.util.AppHelper;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

public class OtpActivity_ViewBinding implements Unbinder {
  public OtpActivity target;

  public View viewLinearResend;

  public View viewBtnVerify;

  public View viewIvBack;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtOtpTitle = Utils.findRequiredViewAsType(source, R.id.mTxtOtpTitle, "field 'mTxtOtpTitle'", TextView.class);
    target.mOtpView = Utils.findRequiredViewAsType(source, R.id.mOtpView, "field 'mOtpView'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.mLinearResend, "field 'mLinearResend' and method 'onLinearResendClick'");
    // The cast result is discarded: this only checks that the resend view is a LinearLayout, and
    // the activity has no field for it.
    Utils.castView(view, R.id.mLinearResend, "field 'mLinearResend'", LinearLayout.class);
    viewLinearResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        OtpActivity activity = target;
        // With an invalid mobile number the tap does nothing, with no message shown.
        if (ServiceHelper.isValid(activity.extras.getString("Mobile_No"))) {
          Call<ResponseBody> call = ServiceHelper.service().verify(activity.extras.getString("Mobile_No"), activity.extras.getString("Jansi_ID"));
          activity.requestHelper.execute(activity.context, true, call, new OtpSmsCallback(activity));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnVerify, "field 'mBtnVerify' and method 'onBtnVerifyClick'");
    // The verify button is both a field on the activity, which onCreate enables and disables, and
    // the click target here.
    target.mBtnVerify = Utils.castView(view, R.id.mBtnVerify, "field 'mBtnVerify'", Button.class);
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        OtpActivity activity = target;
        boolean valid = true;

        // Both checks must pass. For example, if the stored code is "1234", typing "1243" shows
        // the error toast and sends no request.
        if (!ServiceHelper.isValid(activity.mOtpView.getText().toString())
                || !activity.mOtpView.getText().toString().equals(activity.otp)){
          AppHelper.showToast(activity.context, activity.context.getString(R.string.err_enter_valid_otp));
          valid = false;
        }

        if (valid) {

          // Each extra is wrapped as a text body under the same key name it was read from, so the
          // intent keys and the request part names must stay in step.
          RequestBody farmerName = AppHelper.toTextBody(activity.extras.getString("Farmer_Name"));
          RequestBody mobileNo = AppHelper.toTextBody(activity.extras.getString("Mobile_No"));
          RequestBody gam = AppHelper.toTextBody(activity.extras.getString("Gam"));
          RequestBody taluka = AppHelper.toTextBody(activity.extras.getString("Taluka"));
          RequestBody district = AppHelper.toTextBody(activity.extras.getString("District"));
          RequestBody janshiId = AppHelper.toTextBody(activity.extras.getString("Jansi_ID"));
          RequestBody commissionAgent = AppHelper.toTextBody(activity.extras.getString("Commision_Agent"));

          Map<String, RequestBody> map = new HashMap<>();
          map.put("Farmer_Name", farmerName);
          map.put("Mobile_No", mobileNo);
          map.put("Gam", gam);
          map.put("Taluka", taluka);
          map.put("District", district);
          map.put("Jansi_ID", janshiId);
          map.put("Commision_Agent", commissionAgent);
          // Aadhaar is optional: the part is added only when the extra is valid, so an absent or
          // empty value leaves the key out of the request entirely.
          if (ServiceHelper.isValid(activity.extras.getString("adhar_number"))) {
            map.put("adhar_number", AppHelper.toTextBody(activity.extras.getString("adhar_number")));
          }

          Call<ResponseBody> call = ServiceHelper.service().register(map);
          activity.requestHelper.execute(activity.context, true, call, new OtpResponseCallback(activity));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'mIvBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back icon behaves like the system back action, including any callbacks registered
        // with the dispatcher.
        target.getOnBackPressedDispatcher().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtOtpTitle = null;
    target.mOtpView = null;
    // mBtnVerify is cleared with the other fields; the resend layout has no activity field to
    // clear.
    target.mBtnVerify = null;

    viewLinearResend.setOnClickListener(null);
    viewLinearResend = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

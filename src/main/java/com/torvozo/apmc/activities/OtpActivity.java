/*
 * Screen where the user enters a one-time code after registering. onCreate reads the registration
 * data and the expected code from the launching intent and puts the mobile number into the title.
 * It then enables Verify only while the OTP view reports a complete entry. The click logic lives
 * in the binding class, which reads this class's public fields extras, otp, requestHelper and
 * context. showSuccessDialog is called from outside with a token to show the success dialog.
 */
package com.torvozo.apmc.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.torvozo.apmc.R;
import com.torvozo.apmc.dialogs.DialogSuccessRegister;

import app.handlers.OtpSuccessListener;
import app.network.ApiCaller;
import app.util.AppHelper;
import app.util.Tracker;

public class OtpActivity extends AppCompatActivity {

  public Context context;
  public ApiCaller requestHelper;

  @BindView(R.id.mTxtOtpTitle) public TextView mTxtOtpTitle;
  @BindView(R.id.mOtpView) public OtpView mOtpView;
  @BindView(R.id.mBtnVerify) public Button mBtnVerify;

  /**
   * Expected code that Verify compares the entry against; it is replaced in onCreate by the "OTP"
   * extra, which is null if that key is absent.
   */
  public String otp = "";
  public Tracker tracker;
  public Unbinder unbinder;
  public DialogSuccessRegister successDialog;
  public Bundle extras = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tracker = new Tracker(OtpActivity.this);
    AppHelper.initTracking(this, tracker.getId());

    setContentView(R.layout.activity_otp);

    // Binding must follow setContentView, because the lookups search the inflated layout.
    unbinder = ButterKnife.bind(this);

    context = this;

    extras = getIntent().getExtras();

    // Without extras there is no code or registration data for the click handlers to use, so the
    // screen closes before any of them can run.
    if(extras == null){
      finish();
      return;
    }

    requestHelper = new ApiCaller();

    otp = extras.getString("OTP");

    mTxtOtpTitle.setText(context.getString(R.string.lbl_we_have_sent_yout_the_code, extras.getString("Mobile_No")));

    mOtpView.setOtpCompletionListener(new OnOtpCompletionListener() {
      @Override
      public void onOtpCompleted(String otp) {
        // Completion is the only place Verify is enabled; the watcher below only ever disables it.
        mBtnVerify.setEnabled(true);
      }
    });

    mOtpView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // With a complete entry, deleting one digit leaves length 3, so Verify is disabled until
        // the completion listener fires again.
        if(s.length() < 4){
          mBtnVerify.setEnabled(false);
        }
      }
    });
  }

  /**
   * Static and given the activity explicitly; it stores the new dialog in activity.successDialog,
   * passes the token under "token_no", and catches any failure to show it, such as a fragment
   * transaction refused in the current state, only printing the trace.
   */
  public static void showSuccessDialog(OtpActivity activity, String token) {
    try {
      FragmentManager fm = activity.getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();

      activity.successDialog = new DialogSuccessRegister();
      Bundle bundle = new Bundle();
      bundle.putString("token_no", token);
      activity.successDialog.setArguments(bundle);
      activity.successDialog.listener = new OtpSuccessListener(activity);
      activity.successDialog.show(ft, "tag");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onDestroy() {
    // Unbinder is null if the activity is destroyed before binding ran; otherwise this clears the
    // bound views and listeners before the superclass teardown.
    if (unbinder != null) unbinder.unbind();
    super.onDestroy();
  }
}

/*
 * A non-cancelable success dialog. It shows a token number taken from its arguments and offers a
 * single back button. The button treats the listener as an OtpSuccessListener and uses that
 * listener's activity to dismiss the success dialog, report RESULT_OK and finish the activity.
 */
package com.torvozo.apmc.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvozo.apmc.R;

import app.handlers.OtpSuccessListener;

public class DialogSuccessRegister extends DialogFragment {
    public Context context;
    /**
     * Replaced in onCreate by the "token_no" argument when arguments exist. getString gives null
     * if that key is absent.
     */
    public String tokenNo = "";
    public OnRegisterActionListener listener;

    @BindView(R.id.mTxtTokenNo)
    public TextView mTxtTokenNo;
    @BindView(R.id.mBtnBack)
    public Button mBtnBack;

    public DialogSuccessRegister() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeBottomSheetDialog);
        if(getArguments() != null) {
            tokenNo = getArguments().getString("token_no");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View v = LayoutInflater.from(context).inflate(R.layout.dialog_success_register, container);
        ButterKnife.bind(this, v);
        if(getDialog() != null) {
            // The title is removed here, while the window is still being set up and before it is
            // shown.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // The back key and outside touches no longer close the dialog. mBtnBack is the only
            // exit, and it does nothing while listener is null.
            setCancelable(false);
            if(getDialog().getWindow() != null) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getDialog().getWindow().setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        mTxtTokenNo.setText(tokenNo);
        mBtnBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    // Throws ClassCastException unless listener is an OtpSuccessListener.
                    OtpSuccessListener successListener = (OtpSuccessListener)listener;
                    successListener.activity.successDialog.dismiss();
                    // The activity reports RESULT_OK to its caller before it finishes.
                    successListener.activity.setResult(android.app.Activity.RESULT_OK);
                    successListener.activity.finish();
                }
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Declares no methods; it serves only as the type of listener.
     */
    public interface OnRegisterActionListener {}
}

/*
 * A contact-info dialog whose five clickable views (close icon, phone, mail, location, website)
 * each report a fixed tag string to an optional OnInfoActionListener. The dialog neither acts on a
 * tap nor dismisses itself; the listener decides what each tag does. context is captured in
 * onAttach, which the fragment lifecycle runs before onCreateView, so inflation and the color
 * lookup can use it.
 */
package com.torvozo.apmc.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvozo.apmc.R;

public class DialogFreeBirdInfo extends DialogFragment {
    public Context context;
    /**
     * Set by the host before showing; when it is null, every tap does nothing.
     */
    public OnInfoActionListener listener;

    @BindView(R.id.mIvClose)
    public ImageView mIvClose;
    @BindView(R.id.mTxtPhone)
    public TextView mTxtPhone;
    @BindView(R.id.mTxtMail)
    public TextView mTxtMail;
    @BindView(R.id.mTxtLocation)
    public TextView mTxtLocation;
    @BindView(R.id.mTxtWeb)
    public TextView mTxtWeb;

    /**
     * The framework needs this empty public constructor to recreate the fragment.
     */
    public DialogFreeBirdInfo() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attached context instead of the supplied inflater, and passes
        // container as the root.
        android.view.View v = LayoutInflater.from(context).inflate(R.layout.dialog_freebird_studio, container);
        ButterKnife.bind(this, v);
        if(getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets only the layout's own drawing form the dialog's
            // shape.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if(getDialog().getWindow() != null) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The status bar color takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // added first.
                getDialog().getWindow().setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        mIvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    // The close icon sends "dialog_ok", so closing the dialog is left to the
                    // listener.
                    listener.onOptionSelected("dialog_ok");
                }
            }
        });

        mTxtPhone.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    listener.onOptionSelected("dialog_phone");
                }
            }
        });

        mTxtMail.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    listener.onOptionSelected("dialog_mail");
                }
            }
        });

        mTxtLocation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    listener.onOptionSelected("dialog_location");
                }
            }
        });

        mTxtWeb.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(listener != null) {
                    listener.onOptionSelected("dialog_website");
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

    public interface OnInfoActionListener {
        /**
         * tag is one of "dialog_ok", "dialog_phone", "dialog_mail", "dialog_location" or
         * "dialog_website".
         */
        void onOptionSelected(String tag);
    }
}

/*
 * On click, dismisses the dialog and opens this app's store page through AppHelper.openUrl.
 */
package app.handlers;

import android.content.DialogInterface;

import com.torvozo.apmc.activities.HomeActivity;

import app.util.AppHelper;
import app.util.StringHelper;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // The package name is appended after id=, so the package com.example.app yields a URL
        // ending in details?id=com.example.app.
        String url = StringHelper.newBuilder("http://play.google.com/store/apps/details?id=")
                .append(activity.context.getPackageName()).toString();

        AppHelper.openUrl(activity.context, url);
    }
}

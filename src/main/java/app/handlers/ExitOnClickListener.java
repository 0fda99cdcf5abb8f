/*
 * Dismisses the dialog on every click, and also finishes the home activity when the action code
 * given at construction is exactly "1"; any other code only closes the dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import com.torvozo.apmc.activities.HomeActivity;

import app.service.ServiceHelper;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final String actionCode;

    public ExitOnClickListener(HomeActivity activity, String actionCode) {
        this.activity = activity;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        if (ServiceHelper.isValid(actionCode) && actionCode.equals("1")) {
            activity.finish();
        }

    }
}

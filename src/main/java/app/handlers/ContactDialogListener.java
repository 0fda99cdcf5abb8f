/*
 * Turns taps on the contact info dialog into launches of outside apps: the dialer, an email
 * chooser, a maps view or a web page, chosen by the option tag. Every recognised tag dismisses the
 * dialog first, then builds its intent from fixed values and starts it through the home activity
 * or its context. A tag that matches no branch does nothing, so the dialog stays open. Launch
 * failures are caught, so a dialog action never crashes the screen.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.dialogs.DialogFreeBirdInfo;

import app.util.AppHelper;

import app.service.ServiceHelper;

public class ContactDialogListener implements DialogFreeBirdInfo.OnInfoActionListener {
    public final HomeActivity activity;
    public final DialogFreeBirdInfo dialog;

    public ContactDialogListener(HomeActivity activity, DialogFreeBirdInfo dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(String tag) {

        // tag must not be null, since equals is called on it.
        if (tag.equals("dialog_ok")) {
            dialog.dismiss();
        } else if (tag.equals("dialog_phone")) {
            dialog.dismiss();

            Context context = activity.context;
            String phone = "+910000000000";

            if (ServiceHelper.isValid(phone)) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (tag.equals("dialog_mail")) {
            dialog.dismiss();

            Context context = activity.context;
            String mailId = "info@contact.example";

            if (ServiceHelper.isValid(mailId)) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId.trim()});
                    // NEW_TASK lets the chooser start from a context that is not an activity.
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(emailIntent, "Send Email"));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppHelper.showToast(context, context.getString(R.string.err_no_email_clients));
                }
            }

        } else if (tag.equals("dialog_location")) {
            dialog.dismiss();

            String label = "Example Office";
            // Builds a geo URI of the form geo:lat,lng?q=label; Uri.encode turns the space in the
            // label into %20, so the label stays a single query value.
            String uriBegin = "geo:10.0000000,20.0000000";
            String encodedQuery = Uri.encode(label);
            String uriString = uriBegin + "?q=" + encodedQuery;

            Uri uri = Uri.parse(uriString);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Limiting the intent to the maps package makes startActivity throw
            // ActivityNotFoundException when that app is missing, which the catch turns into a
            // toast.
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                activity.startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                AppHelper.showToast(activity.context, "Google map not available on your device.");
            }

        } else if (tag.equals("dialog_website")) {
            dialog.dismiss();
            AppHelper.openUrl(activity.context, "http://contact.example/");
        }
    }
}

/*
 * Ties the OTP activity to the register success dialog as its action listener; it stores only that
 * activity.
 */
package app.handlers;

import com.torvozo.apmc.activities.OtpActivity;
import com.torvozo.apmc.dialogs.DialogSuccessRegister;

public  class OtpSuccessListener implements DialogSuccessRegister.OnRegisterActionListener {
    public final OtpActivity activity;

    public OtpSuccessListener(OtpActivity activity) {
        this.activity = activity;
    }

}

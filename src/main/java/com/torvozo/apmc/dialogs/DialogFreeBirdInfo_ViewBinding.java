/*
 * Generated ButterKnife binder for the contact-info dialog. The constructor finds the close
 * ImageView and the phone, mail, location and website TextViews in the dialog view and writes them
 * into the fragment's fields, and unbind resets all five to null.
 */
package com.torvozo.apmc.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class DialogFreeBirdInfo_ViewBinding implements Unbinder  {
    public DialogFreeBirdInfo target;

    public DialogFreeBirdInfo_ViewBinding(DialogFreeBirdInfo target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is of a different type.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.mTxtPhone, "field 'mTxtPhone'", TextView.class);
        target.mTxtMail = Utils.findRequiredViewAsType(source, R.id.mTxtMail, "field 'mTxtMail'", TextView.class);
        target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.mTxtLocation, "field 'mTxtLocation'", TextView.class);
        target.mTxtWeb = Utils.findRequiredViewAsType(source, R.id.mTxtWeb, "field 'mTxtWeb'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogFreeBirdInfo target = this.target;
        // Calling unbind a second time throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTxtPhone = null;
        target.mTxtMail = null;
        target.mTxtLocation = null;
        target.mTxtWeb = null;
    }
}

/*
 * Generated ButterKnife binder for the registration success dialog. The constructor finds the
 * token TextView and the back Button in the dialog view and stores them on the target, and unbind
 * clears both.
 */
package com.torvozo.apmc.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class DialogSuccessRegister_ViewBinding implements Unbinder  {
    public DialogSuccessRegister target;

    public DialogSuccessRegister_ViewBinding(DialogSuccessRegister target, View source) {
        this.target = target;

        // Throws if either id is missing from source or the view type differs.
        target.mTxtTokenNo = Utils.findRequiredViewAsType(source, R.id.mTxtTokenNo, "field 'mTxtTokenNo'", TextView.class);
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.mBtnBack, "field 'mBtnBack'", Button.class);
    }

    @Override
    public void unbind() {
        DialogSuccessRegister target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTokenNo = null;
        target.mBtnBack = null;
    }
}

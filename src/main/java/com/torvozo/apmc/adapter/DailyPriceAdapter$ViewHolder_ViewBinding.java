/*
 * Generated ButterKnife binder for the daily-price row holder. Its constructor looks up four
 * TextViews in the row view and stores them in the holder's fields, and unbind clears them.
 * ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding", so the class
 * name must stay as it is.
 */
package com.torvozo.apmc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class DailyPriceAdapter$ViewHolder_ViewBinding implements Unbinder  {
    public DailyPriceAdapter.ViewHolder target;

    public DailyPriceAdapter$ViewHolder_ViewBinding(DailyPriceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view found is not a TextView.
        target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.mTxtProductName, "field 'mTxtProductName'", TextView.class);
        target.mTxtIncome = Utils.findRequiredViewAsType(source, R.id.mTxtIncome, "field 'mTxtIncome'", TextView.class);
        target.mTxtDownPrice = Utils.findRequiredViewAsType(source, R.id.mTxtDownPrice, "field 'mTxtDownPrice'", TextView.class);
        target.mTxtUpPrice = Utils.findRequiredViewAsType(source, R.id.mTxtUpPrice, "field 'mTxtUpPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyPriceAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtProductName = null;
        target.mTxtIncome = null;
        target.mTxtDownPrice = null;
        target.mTxtUpPrice = null;
    }
}

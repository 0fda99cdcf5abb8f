/*
 * Generated ButterKnife binder for the merchant row holder. The constructor finds the company,
 * merchant name, shop and mobile TextViews in the row view and assigns them to the holder, and
 * unbind sets them back to null. ButterKnife.bind locates this class by the holder's binary name
 * plus "_ViewBinding".
 */
package com.torvozo.apmc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class MerchantListAdapter$ViewHolder_ViewBinding implements Unbinder  {
    public MerchantListAdapter.ViewHolder target;

    public MerchantListAdapter$ViewHolder_ViewBinding(MerchantListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not a TextView.
        target.mTxtCompanyName = Utils.findRequiredViewAsType(source, R.id.mTxtCompanyName, "field 'mTxtCompanyName'", TextView.class);
        target.mTxtMerchantName = Utils.findRequiredViewAsType(source, R.id.mTxtMerchantName, "field 'mTxtMerchantName'", TextView.class);
        target.mTxtShopNo = Utils.findRequiredViewAsType(source, R.id.mTxtShopNo, "field 'mTxtShopNo'", TextView.class);
        target.mTxtMobileNo = Utils.findRequiredViewAsType(source, R.id.mTxtMobileNo, "field 'mTxtMobileNo'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtCompanyName = null;
        target.mTxtMerchantName = null;
        target.mTxtShopNo = null;
        target.mTxtMobileNo = null;
    }
}

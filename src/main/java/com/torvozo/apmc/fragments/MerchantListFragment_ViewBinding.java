/*
 * Fills and clears the two view fields of MerchantListFragment. The constructor looks each one up
 * by id in source, checks its type and stores it on the fragment. unbind, allowed only once, sets
 * both fields back to null and forgets the fragment.
 */
package com.torvozo.apmc.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;

public class MerchantListFragment_ViewBinding implements Unbinder {

  public MerchantListFragment target;

  public MerchantListFragment_ViewBinding(MerchantListFragment target, View source) {
    this.target = target;

    target.mSpinnerJansi = Utils.findRequiredViewAsType(source, R.id.mSpinnerJansi, "field 'mSpinnerJansi'", AppCompatSpinner.class);
    target.mSRVMerchantList = Utils.findRequiredViewAsType(source, R.id.mSRVMerchantList, "field 'mSRVMerchantList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerJansi = null;
    target.mSRVMerchantList = null;
  }
}

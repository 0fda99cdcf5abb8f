/*
 * Assigns NewsFragment's list field from the view with id mSRVNewsList in source, failing if it is
 * absent or of another type; unbind clears the field and may run only once.
 */
package com.torvozo.apmc.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;

public class NewsFragment_ViewBinding implements Unbinder {

  public NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.mSRVNewsList = Utils.findRequiredViewAsType(source, R.id.mSRVNewsList, "field 'mSRVNewsList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRVNewsList = null;
  }
}

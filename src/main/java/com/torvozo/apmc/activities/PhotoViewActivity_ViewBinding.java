/*
 * Binds PhotoViewActivity's pager and makes the close icon act like the system back action. The
 * icon is kept only here, so unbind can detach its listener; unbind also clears the pager field
 * and throws if it runs twice.
 */
package com.torvozo.apmc.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity target;

  public View viewIvClose;

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The close icon has no field on the activity, so this binding's reference is the only one
    // used to remove its listener.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'mIvCloseClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getOnBackPressedDispatcher().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // Clearing target first turns a repeated unbind into an immediate exception rather than a null
    // dereference on viewIvClose.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

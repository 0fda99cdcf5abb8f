/*
 * Wires six tappable views of the home fragment's layout to click actions and later detaches them.
 * The constructor looks up each view by id in the given root and keeps it in a field. It then
 * attaches a debouncing click listener to each view. One listener opens the form-registration
 * screen, and the other five post a SelectedPosition event to the default EventBus. unbind may run
 * once after construction; it drops the fragment reference and clears every listener and field, so
 * the views stop pointing back at the fragment.
 */
package com.torvozo.apmc.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.FormRegisterActivity;

import app.model.SelectedPosition;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  public HomeFragment target;

  public View viewFormRegister;

  public View viewDailyRate;

  public View viewNews;

  public View viewMerchantList;

  public View viewEgovernance;

  public View viewElectedList;

  /**
   * Each listener captures the final target parameter, not this field, so clearing the field alone
   * would not release the fragment; that is why unbind also clears the listeners.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;

    // findRequiredView fails with an error quoting the description string when the id is not under
    // source, so the layout must contain all six ids.
    view = Utils.findRequiredView(source, R.id.mRelFormRegister, "method 'onBtnFormRegisterClick'");
    viewFormRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.startActivity(new Intent(target.context, FormRegisterActivity.class));
      }
    });

    view = Utils.findRequiredView(source, R.id.mRelDailyRate, "method 'onBtnDailyRateClick'");
    viewDailyRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // This binding only posts the value 1; whichever subscriber receives SelectedPosition
        // decides what it does.
        EventBus.getDefault().post(new SelectedPosition(1));
      }
    });

    view = Utils.findRequiredView(source, R.id.mRelNews, "method 'onBtnNewsClick'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        EventBus.getDefault().post(new SelectedPosition(2));
      }
    });

    view = Utils.findRequiredView(source, R.id.mRelMerchantList, "method 'onBtnMerchantListClick'");
    viewMerchantList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        EventBus.getDefault().post(new SelectedPosition(6));
      }
    });

    view = Utils.findRequiredView(source, R.id.mRelEgovernance, "method 'onBtnEgovernanceClick'");
    viewEgovernance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        EventBus.getDefault().post(new SelectedPosition(7));
      }
    });

    view = Utils.findRequiredView(source, R.id.mRelElectedList, "method 'onBtnElectedListClick'");
    viewElectedList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        EventBus.getDefault().post(new SelectedPosition(8));
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFormRegister.setOnClickListener(null);
    viewFormRegister = null;
    viewDailyRate.setOnClickListener(null);
    viewDailyRate = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewMerchantList.setOnClickListener(null);
    viewMerchantList = null;
    viewEgovernance.setOnClickListener(null);
    viewEgovernance = null;
    viewElectedList.setOnClickListener(null);
    viewElectedList = null;
  }
}

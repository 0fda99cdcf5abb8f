/*
 * Binds HomeActivity's toolbar, title, drawer and nine side-menu text views from a root view, and
 * wires their taps. The menu icon opens the start drawer, and every menu entry forwards to
 * target.onMenuClick. The constructor assigns the activity's fields and keeps its own reference to
 * each clicked view. unbind() later uses those references to detach the listeners and null
 * everything. Bind once and unbind once; a second unbind throws.
 */
package com.torvozo.apmc.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  public HomeActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it attached; the
   * activity never receives them.
   */
  public View viewIvMenu;

  public View viewMenuFormRegister;

  public View viewMenuDailyRate;

  public View viewMenuNews;

  public View viewMenuChangeLanguage;

  public View viewMenuInfoApmc;

  public View viewMenuDevelopedBy;

  public View viewMenuMerchantList;

  public View viewMenuEgovernance;

  public View viewMenuElectedList;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw instead of returning null when the id is missing from the layout or
    // the view has a different type, so a layout change fails here at bind time rather than later
    // in a click handler.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtToolBarTitle = Utils.findRequiredViewAsType(source, R.id.mTxtToolBarTitle, "field 'mTxtToolBarTitle'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvMenu, "method 'onIvMenuClick'");
    viewIvMenu = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run the drawer check
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The drawer is read from the activity field at click time, which relies on its assignment
        // above having happened before any tap.
        DrawerLayout drawerLayout = target.mDrawerLayout;
        // Open the start drawer unless it is already open
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
          drawerLayout.openDrawer(GravityCompat.START);
        }
      }
    });
    // All nine menu entries share onMenuClick and pass the tapped view, so that handler must tell
    // entries apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.mTxtMenuFormRegister, "method 'onMenuClick'");
    viewMenuFormRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuDailyRate, "method 'onMenuClick'");
    viewMenuDailyRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuNews, "method 'onMenuClick'");
    viewMenuNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuChangeLaunguage, "method 'onMenuClick'");
    viewMenuChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuInfoApmc, "method 'onMenuClick'");
    viewMenuInfoApmc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuDevelopedBy, "method 'onMenuClick'");
    viewMenuDevelopedBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuMerchantList, "method 'onMenuClick'");
    viewMenuMerchantList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuEgovernance, "method 'onMenuClick'");
    viewMenuEgovernance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMenuElectedList, "method 'onMenuClick'");
    viewMenuElectedList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    // The same nine ids are looked up again to build mMenuList, in the same order as the click
    // bindings above: form register first, elected list last. Required lookups throw rather than
    // return null, so the null filter never shortens the list and it always holds nine views.
    target.mMenuList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuFormRegister, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuDailyRate, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuNews, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuChangeLaunguage, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuInfoApmc, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuDevelopedBy, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuMerchantList, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuEgovernance, "field 'mMenuList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.mTxtMenuElectedList, "field 'mMenuList'", TextView.class));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Checking and then clearing target before touching anything else makes a second unbind fail
    // immediately instead of hitting nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a torn-down layout.
    target.mToolbar = null;
    target.mTxtToolBarTitle = null;
    target.mDrawerLayout = null;
    target.mMenuList = null;

    // Removing each listener drops the anonymous click classes, which capture target, so a late
    // tap cannot reach an unbound activity.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewMenuFormRegister.setOnClickListener(null);
    viewMenuFormRegister = null;
    viewMenuDailyRate.setOnClickListener(null);
    viewMenuDailyRate = null;
    viewMenuNews.setOnClickListener(null);
    viewMenuNews = null;
    viewMenuChangeLanguage.setOnClickListener(null);
    viewMenuChangeLanguage = null;
    viewMenuInfoApmc.setOnClickListener(null);
    viewMenuInfoApmc = null;
    viewMenuDevelopedBy.setOnClickListener(null);
    viewMenuDevelopedBy = null;
    viewMenuMerchantList.setOnClickListener(null);
    viewMenuMerchantList = null;
    viewMenuEgovernance.setOnClickListener(null);
    viewMenuEgovernance = null;
    viewMenuElectedList.setOnClickListener(null);
    viewMenuElectedList = null;
  }
}

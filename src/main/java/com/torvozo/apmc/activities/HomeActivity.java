/*
 * Main screen after the splash. On first creation it shows the home fragment and then applies a
 * notification's "type", and on every creation it asks the server for the version so it can offer
 * an update. Drawer items, SelectedPosition events from EventBus and notification taps all end in
 * onMenuClick. That method picks by the item's index in mMenuList and either swaps the fragment in
 * mFrameContainer, starts an activity, shows the info dialog or opens a URL.
 */
package com.torvozo.apmc.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvozo.apmc.R;
import com.torvozo.apmc.dialogs.DialogFreeBirdInfo;
import com.torvozo.apmc.fragments.ChangeLanguageFragment;
import com.torvozo.apmc.fragments.DailyPriceFragment;
import com.torvozo.apmc.fragments.HomeFragment;
import com.torvozo.apmc.fragments.MerchantListFragment;
import com.torvozo.apmc.fragments.NewsFragment;

import app.handlers.ContactDialogListener;
import app.handlers.ExitOnClickListener;
import app.handlers.HomeUpdateCallback;
import app.handlers.RateAppClickListener;
import app.model.SelectedPosition;
import app.network.ApiCaller;
import app.ui.screens.ApmcRajkotFragment;
import app.util.AppHelper;

import app.service.ServiceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Toolbar, drawer menu and the screen chosen from it. Home tiles and notification taps choose
 * through the same menu entries.
 */
public class HomeActivity extends AppCompatActivity {

  public Context context;

  @BindView(R.id.mToolbar) public Toolbar mToolbar;
  @BindView(R.id.mTxtToolBarTitle) public TextView mTxtToolBarTitle;
  @BindView(R.id.mDrawerLayout) public DrawerLayout mDrawerLayout;
  /**
   * The order of this list is the contract: onMenuClick's switch, the notification indexes 1 and
   * 2, and SelectedPosition.position all refer to a place in it.
   */
  @BindViews({R.id.mTxtMenuFormRegister, R.id.mTxtMenuDailyRate, R.id.mTxtMenuNews,
      R.id.mTxtMenuChangeLaunguage, R.id.mTxtMenuInfoApmc, R.id.mTxtMenuDevelopedBy,
      R.id.mTxtMenuMerchantList, R.id.mTxtMenuEgovernance, R.id.mTxtMenuElectedList})
  public List<TextView> mMenuList;

  public Unbinder unbinder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_home);

    unbinder = ButterKnife.bind(this);

    context = this;

    // Skipped on recreation, because the fragment manager restores the shown fragment and the
    // launching intent was already handled.
    if (savedInstanceState == null) {
      showFragment(new HomeFragment());
      showFromNotification(getIntent());
    }

    // The version check runs on every creation, recreation included, and not only on first launch.
    new ApiCaller().execute(context, false, ServiceHelper.service().getVersion(), new HomeUpdateCallback(this));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // When an intent reaches this existing instance, the same type check runs again, so a later
    // notification tap still switches the screen.
    showFromNotification(intent);
  }

  /**
   * A notification tap carries "type": "rate" opens the daily prices, "news" the news.
   */
  public void showFromNotification(Intent intent) {
    String type = intent.getStringExtra("type");
    if ("rate".equals(type)) {
      onMenuClick(mMenuList.get(1));
    } else if ("news".equals(type)) {
      onMenuClick(mMenuList.get(2));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Subscribed only between onStart and onStop, so a SelectedPosition posted while the screen is
    // stopped is not handled here.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Subscribe
  public void onSelectedPosition(SelectedPosition event) {
    // position must be 0 to 8; any other value makes List.get throw.
    onMenuClick(mMenuList.get(event.position));
  }

  public void onMenuClick(View view) {
    // Selection and title change for every item, including items that lead away from this screen,
    // such as case 0 and the URL items.
    mDrawerLayout.closeDrawer(GravityCompat.START);
    for (TextView item : mMenuList) {
      item.setSelected(item == view);
    }
    mTxtToolBarTitle.setText(((TextView) view).getText());

    // A view outside mMenuList gives index -1 and matches no case, but the cast above still
    // requires a TextView.
    switch (mMenuList.indexOf(view)) {
      case 0:
        startActivity(new Intent(context, FormRegisterActivity.class));
        break;
      case 1:
        showFragment(new DailyPriceFragment());
        break;
      case 2:
        showFragment(new NewsFragment());
        break;
      case 3:
        showFragment(new ChangeLanguageFragment());
        break;
      case 4:
        showFragment(new ApmcRajkotFragment());
        break;
      case 5:
        DialogFreeBirdInfo dialog = new DialogFreeBirdInfo();
        dialog.listener = new ContactDialogListener(this, dialog);
        dialog.show(getSupportFragmentManager(), "info");
        break;
      case 6:
        showFragment(new MerchantListFragment());
        break;
      case 7:
        AppHelper.openUrl(context, getString(R.string.url_egovernance));
        break;
      case 8:
        AppHelper.openUrl(context, getString(R.string.url_elected_list));
        break;
    }
  }

  public void showFragment(Fragment fragment) {
    // replace drops the previous fragment and nothing goes on the back stack, so back leaves
    // HomeActivity instead of returning to the earlier screen.
    getSupportFragmentManager().beginTransaction().replace(R.id.mFrameContainer, fragment).commit();
  }

  /**
   * Asks for the update only when the server's version_code is newer than this app's. The
   * negative button closes the app when action_code is "1".
   */
  public static void showUpdateDialog(HomeActivity activity, JSONObject version) {
    int appVersion;
    try {
      appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // If the app's own package info cannot be read, no dialog is shown.
      return;
    }
    // Example: a version_code of 12 against app version 11 shows the dialog, while 11, or a
    // missing field (optInt gives 0), shows nothing. The dialog cannot be cancelled, so the user
    // must choose one of its two buttons.
    if (version.optInt("version_code") > appVersion) {
      new AlertDialog.Builder(activity)
          .setTitle(R.string.lbl_update_title)
          .setMessage(version.optString("message"))
          .setCancelable(false)
          .setPositiveButton(R.string.btn_update, new RateAppClickListener(activity))
          .setNegativeButton(R.string.btn_later, new ExitOnClickListener(activity, version.optString("action_code")))
          .show();
    }
  }

  @Override public void onDestroy() {
    if (unbinder != null) unbinder.unbind();
    super.onDestroy();
  }
}

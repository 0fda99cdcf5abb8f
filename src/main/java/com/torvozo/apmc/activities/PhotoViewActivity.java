/*
 * Full-screen pager over the "items" string list passed in the intent, opened at the optional
 * "pos" page. With no extras the activity finishes at once. The close icon is wired by the binding
 * class.
 */
package com.torvozo.apmc.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvozo.apmc.R;

import app.ui.ListPagerAdapter;

public class PhotoViewActivity extends AppCompatActivity {

  public Context context;
  @BindView(R.id.mViewPager) public ViewPager mViewPager;
  public ListPagerAdapter pagerAdapter;
  public Unbinder unbinder = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_photo_view);

    // Binding happens before the extras check, so it is in place even when the activity finishes
    // right away.
    unbinder = ButterKnife.bind(this);
    context = this;

    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      finish();
      return;
    }

    pagerAdapter = new ListPagerAdapter(context, extras.getStringArrayList("items"));
    mViewPager.setAdapter(pagerAdapter);

    // -1 is the default for a missing "pos", so the pager stays on page 0 unless a position was
    // passed; for example, "pos" 2 opens the third item.
    if (extras.getInt("pos", -1) != -1) {
      mViewPager.setCurrentItem(extras.getInt("pos"));
    }
  }

  @Override public void onDestroy() {
    // Unbinder is null only if destruction comes before binding.
    if (unbinder != null) unbinder.unbind();
    super.onDestroy();
  }
}

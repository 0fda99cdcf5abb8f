/*
 * Opens HomeActivity 1.5 seconds after creation and then finishes itself.
 */
package com.torvozo.apmc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.torvozo.apmc.R;

/**
 * Shows the app name briefly, then opens HomeActivity.
 */
public class SplashActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);

    // The start is posted to the main looper so it runs on the UI thread; finish() takes the
    // splash off the back stack, so back from HomeActivity does not return here.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
      }
    }, 1500);
  }
}

/*
 * Hosts the registration form fragment in the window's content view. The fragment is added only on
 * first creation, because after recreation the fragment manager restores it, and adding it again
 * would stack a second copy.
 */
package com.torvozo.apmc.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvozo.apmc.fragments.FormRegisterFragment;

public class FormRegisterActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, new FormRegisterFragment()).commit();
    }
  }
}

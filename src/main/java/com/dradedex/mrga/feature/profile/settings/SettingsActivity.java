/*
 * Hosts SettingsFragment in R.id.container under a toolbar whose navigation button is handled by
 * NavigationClickListener, and plays a slide transition when leaving with back.
 */
package com.dradedex.mrga.feature.profile.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.dradedex.plenary.R;

import app.ui2.NavigationClickListener;
import prefs.SettingsCallbacks;
import app.settings.InjectableActivity;
import app.settings.SettingsFragment;

public final class SettingsActivity extends InjectableActivity implements SettingsCallbacks.SettingsListener {
   public static final int DEFAULT_REQUEST;

   static {
      DEFAULT_REQUEST = 0;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Called after super.onBackPressed so the left_to_right and right_to_left animations apply
      // to the transition that back starts.
      this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings);
      ((MaterialToolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      SettingsFragment.Companion companion = SettingsFragment.Companion;
      // Runs on every onCreate, including recreation with a saved state, so a new SettingsFragment
      // replaces whatever the container held.
      transaction.replace(R.id.container, new SettingsFragment());
      transaction.commit();
   }
}

package com.dradedex.mrga.feature.profile.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.dradedex.plenary.R;

import app.ui2.NavigationClickListener;
import prefs.SettingsCallbacks;
import settings.Hilt_SettingsActivity;
import app.settings.SettingsFragment;

public final class SettingsActivity extends Hilt_SettingsActivity implements SettingsCallbacks.SettingsListener {
   public static final int DEFAULT_REQUEST;

   static {
      DEFAULT_REQUEST = 0;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings);
      ((MaterialToolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
      SettingsFragment.Companion companion = SettingsFragment.Companion;
      transaction.g(R.id.container, new SettingsFragment());
      transaction.d();
   }
}

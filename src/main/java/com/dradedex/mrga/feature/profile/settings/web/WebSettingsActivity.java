/*
 * Shows WebSettingsFragment inside the layout inflated by DialogBinding.inflateTtsSettings, titles
 * its toolbar with web_settings and wires the navigation button to NavigationClickListener; back
 * plays a slide transition.
 */
package com.dradedex.mrga.feature.profile.settings.web;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.dradedex.plenary.R;

import app.binding.DialogBinding;
import app.ui2.NavigationClickListener;
import websettings.WebSettingsBaseActivity;
import websettings.WebSettingsFragment;

public final class WebSettingsActivity extends WebSettingsBaseActivity {
   public static final int DEFAULT_REQUEST;
   /**
    * Set in onCreate; its root becomes the content view and its toolbar field carries the title
    * and navigation listener.
    */
   public DialogBinding binding;

   static {
      DEFAULT_REQUEST = 0;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Placed after super.onBackPressed so the slide animations apply to the transition that back
      // starts.
      this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = DialogBinding.inflateTtsSettings(this.getLayoutInflater());
      // The root is cast to CoordinatorLayout, so the inflated layout must have one at its root or
      // the cast throws.
      CoordinatorLayout root = (CoordinatorLayout)this.binding.root;
      this.setContentView(root);
      DialogBinding currentBinding = this.binding;
      ((MaterialToolbar)currentBinding.toolbar).setTitle(R.string.web_settings);
      currentBinding = this.binding;
      ((MaterialToolbar)currentBinding.toolbar).setNavigationOnClickListener(new NavigationClickListener(this));
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      // Needs R.id.container inside the inflated layout; each onCreate, restored or not, puts a
      // new fragment there.
      transaction.replace(R.id.container, new WebSettingsFragment());
      transaction.commit();
   }
}

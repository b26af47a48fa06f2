/*
 * Collects the views of four different layouts into one set of Object fields, tagged by kind, and
 * the constructor used sets that kind. The field names fit the player bar built by bind, which is
 * kind 3. In the other kinds the same fields hold other types, such as a ViewPager2 in titleText
 * for kind 1. getRoot and getRootLayout cast the root back according to kind. Callers must cast
 * every other field to the type that their kind's constructor accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.mrga.feature.view.GridRecyclerView;
import com.dradedex.mrga.feature.view.NestedCoordinatorLayout;
import com.dradedex.plenary.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
  public final Object rootLayout;

  public final Object backwardButton;

  public final Object closeButton;

  public final Object forwardButton;

  public final Object playPauseButton;

  public final Object previewImage;

  public final Object settingsButton;

  public final Object domainText;

  public final Object titleText;

  /**
   * 3 is the player bar, 2 and 1 have ConstraintLayout and CoordinatorLayout roots, and 0 a
   * NestedCoordinatorLayout root. getRoot branches on this value.
   */
  public final int kind;
  /** The Saved tab's add button (the same view as {@code forwardButton}); null in the other layouts. */
  public Object fourth;
  /**
   * Kind 3 is the only constructor bind uses. Its fastForwardButton parameter is stored as
   * forwardButton.
   */
  public PlayerBinding(ConstraintLayout rootView, ImageView backwardButton,
      ImageView closeButton, ImageView fastForwardButton, ImageView playPauseButton,
      ImageView previewImage, ImageView settingsButton,
      TextView domainText, TextView titleText) {
    this.kind=3;
    this.rootLayout = rootView;
    this.backwardButton = backwardButton;
    this.closeButton = closeButton;
    this.forwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.previewImage = previewImage;
    this.settingsButton = settingsButton;
    this.domainText = domainText;
    this.titleText = titleText;
  }

  /**
   * Kind 2 stores a LinearLayout, a SpinKitView, a GridRecyclerView, a SegmentedControl and a
   * SwipeRefreshLayout in fields named for player buttons.
   */
  public PlayerBinding(ConstraintLayout rootView, LinearLayout backwardButton,
      ImageView closeButton, SpinKitView fastForwardButton, GridRecyclerView playPauseButton,
      SegmentedControl previewImage, SwipeRefreshLayout settingsButton,
      TextView domainText, TextView titleText) {
    this.kind=2;
    this.rootLayout = rootView;
    this.backwardButton = backwardButton;
    this.closeButton = closeButton;
    this.forwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.previewImage = previewImage;
    this.settingsButton = settingsButton;
    this.domainText = domainText;
    this.titleText = titleText;
  }

  /**
   * Both branches cast the same field. The result is a ConstraintLayout only for kinds 2 and 3,
   * whose constructors store one there.
   */
  public ConstraintLayout getRootLayout() {
    switch (this.kind){
      case 2:
        return (ConstraintLayout) this.rootLayout;
      default:
        return (ConstraintLayout) this.rootLayout;
    }
  }

  /**
   * Kind 1 is the only constructor that sets fourth, and it sets it to the same
   * FloatingActionButton it stores in forwardButton.
   */
  public PlayerBinding(CoordinatorLayout rootView, AppBarLayout backwardButton,
      LinearLayout closeButton, FloatingActionButton fastForwardButton,
      ImageView playPauseButton, TabLayout previewImage, TextView settingsButton,
      TextView domainText, ViewPager2 titleText) {
    this.kind=1;
    this.rootLayout = rootView;
    this.backwardButton = backwardButton;
    this.closeButton = closeButton;
    this.forwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.previewImage = previewImage;
    this.settingsButton = settingsButton;
    this.domainText = domainText;
    this.titleText = titleText;
    this.fourth = fastForwardButton;
  }

  /**
   * In kind 0, playPauseButton holds a nested ContentBinding, not a view, so it must be cast to
   * ContentBinding rather than to any View type.
   */
  public PlayerBinding(NestedCoordinatorLayout rootView, AppBarLayout backwardButton,
      AppCompatButton closeButton, NestedScrollView fastForwardButton,
      ContentBinding playPauseButton, CardView previewImage, RecyclerView settingsButton,
      SwitchMaterial domainText, MaterialToolbar titleText) {
    this.kind=0;
    this.rootLayout = rootView;
    this.backwardButton = backwardButton;
    this.closeButton = closeButton;
    this.forwardButton = fastForwardButton;
    this.playPauseButton = playPauseButton;
    this.previewImage = previewImage;
    this.settingsButton = settingsButton;
    this.domainText = domainText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // Kinds 2 and 3, along with any other value, take their root from getRootLayout. Kinds 0 and 1
    // cast the field directly to their own root types.
    switch (this.kind){
      case 0:
        return (NestedCoordinatorLayout)this.rootLayout;
      case 1:
        return (CoordinatorLayout)this.rootLayout;
      case 2:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * rootView must be a ConstraintLayout, since the kind 3 constructor is handed that cast. The
   * eight lookups run in a fixed order, and the first missing id is the one reported.
   */
  public static PlayerBinding bind(View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivBackward;
      ImageView backwardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView fastForwardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivPlayerPreview;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView domainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // fourth stays null here, because only the kind 1 constructor sets it.
      return new PlayerBinding((ConstraintLayout) rootView, backwardButton, closeButton,
          fastForwardButton, playPauseButton, previewImage, settingsButton, domainText, titleText);
    }
    // id holds the failing lookup's id. For example, if ivSettings is absent after the first five
    // lookups pass, the message ends in id/ivSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of eight layout kinds into root plus the Object slots first and second, and kind
 * records which layout filled them. For some kinds a named field mirrors a slot so it can be read
 * by name. The two inflate methods inflate with no parent, look up each required child by id, and
 * throw naming the first one missing. bind wraps a list row without any checks. getRoot picks the
 * cast of root by kind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;
import com.thefuntasty.hauler.HaulerView;

public final class DialogBinding implements ViewBinding {
  // Which layout this binding was created for; decides the types of the views below
  public final int kind;

  public final Object root;

  public final Object first;

  public final Object second;

  // The toolbar of the settings screens' layout (kind 1), else null.
  public Object toolbar;

  // The title of a Substack category card (kind 5), else null.
  public Object tvTitle;

  public DialogBinding(FrameLayout root, SpinKitView first, RecyclerView second) {
    kind = 2;
    this.root = root;
    this.first = first;
    this.second = second;
  }

  /**
   * The four-argument constructor also uses kind 3, so kind alone does not tell whether third is
   * set.
   */
  public DialogBinding(ConstraintLayout root, View first, RecyclerView second) {
    kind = 3;
    this.root = root;
    this.first = first;
    this.second = second;
  }

  public DialogBinding(ConstraintLayout root, ImageView first, TextView second) {
    kind = 6;
    this.root = root;
    this.first = first;
    this.second = second;
  }

  /**
   * second is mirrored into progressMessage, so the message can be read by name as well as from
   * slot second.
   */
  public DialogBinding(ConstraintLayout root, SpinKitView first, TextView second) {
    kind = 7;
    this.root = root;
    this.first = first;
    this.second = second;
    this.progressMessage = second;
  }

  /** The message of a progress dialog ({@code progress_dialog.xml}); null in the other layouts. */
  public Object progressMessage;

  /**
   * Kind 1 mirrors second into toolbar the same way.
   */
  public DialogBinding(CoordinatorLayout root, FrameLayout first, MaterialToolbar second) {
    kind = 1;
    this.root = root;
    this.first = first;
    this.second = second;
    this.toolbar = second;
  }

  public DialogBinding(MaterialCardView root, ImageView first, TextView second) {
    kind = 4;
    this.root = root;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 5 differs from kind 4 only in first being a card, and it mirrors the title into tvTitle.
   */
  public DialogBinding(MaterialCardView root, MaterialCardView first, TextView second) {
    kind = 5;
    this.root = root;
    this.first = first;
    this.second = second;
    this.tvTitle = second;
  }

  public DialogBinding(HaulerView root, HaulerView first, ViewPager2 second) {
    kind = 0;
    this.root = root;
    this.first = first;
    this.second = second;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a parent. id tracks the
   * lookup in progress, so the exception names the missing view; for example, it names the toolbar
   * when only the container exists.
   */
  public static DialogBinding inflateTtsSettings(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_tts_settings, null, false);
    int id = R.id.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar != null) {
        return new DialogBinding((CoordinatorLayout) view, container, toolbar);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Follows the same pattern; a root that is not a ConstraintLayout fails at the cast only after
   * both lookups succeed.
   */
  public static DialogBinding inflateProgressDialog(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.progress_dialog, null, false);
    int id = R.id.progress_bar;
    SpinKitView progressBar = (SpinKitView) ViewBindings.findChildViewById(view, R.id.progress_bar);
    if (progressBar != null) {
      id = R.id.progress_message;
      TextView progressMessage = (TextView) ViewBindings.findChildViewById(view, R.id.progress_message);
      if (progressMessage != null) {
        return new DialogBinding((ConstraintLayout) view, progressBar, progressMessage);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Casts root for every kind; getRoot routes only kinds 3, 6 and 7 (the default) here.
   */
  public ConstraintLayout getConstraintLayout() {
    switch (kind) {
      case 3:
        return (ConstraintLayout) root;
      case 6:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  @Override
  public View getRoot() {
    // The inner switches of the card kinds read this local copy. Both of their branches cast root
    // to MaterialCardView, so kinds 4 and 5 return the card root alike.
    int kind = this.kind;
    switch (kind) {
      case 0:
        return (HaulerView) this.root;
      case 1:
        return (CoordinatorLayout) this.root;
      case 2:
        return (FrameLayout) this.root;
      case 3:
        return getConstraintLayout();
      case 4:
        {
          MaterialCardView card;
          switch (kind) {
            case 4:
              card = (MaterialCardView) this.root;
              break;
            default:
              card = (MaterialCardView) this.root;
              break;
          }
          return card;
        }
      case 5:
        {
          MaterialCardView card;
          switch (kind) {
            case 4:
              card = (MaterialCardView) this.root;
              break;
            default:
              card = (MaterialCardView) this.root;
              break;
          }
          return card;
        }
      case 6:
        return getConstraintLayout();
      default:
        return getConstraintLayout();
    }
  }

  /** The name of the widget configuration's category row ({@link #bind}). */
  public TextView third;

  /**
   * Sets third, which the other constructors leave null.
   */
  public DialogBinding(ConstraintLayout root, View first, ImageView second, TextView third) {
    kind = 3;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /** Binds a category row of the widget configuration's source list: its check mark and its name. */
  public static DialogBinding bind(View view) {
    // Uses findViewById with no null checks, so a missing id leaves that slot null instead of
    // throwing, unlike the inflate methods; casting null to ImageView or TextView passes.
    return new DialogBinding((ConstraintLayout) view, view.findViewById(R.id.ivIcon),
        (ImageView) view.findViewById(R.id.ivSelected), (TextView) view.findViewById(R.id.tvFeedName));
  }
}

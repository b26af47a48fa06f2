/*
 * Holds a root and three Object slots for five layout kinds: two rooted at a CoordinatorLayout,
 * one at a ConstraintLayout and two at a MaterialCardView. kind records which constructor filled
 * the slots. The class has no inflate or bind methods, and getRoot casts root according to kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ListBinding implements ViewBinding {
  // Which layout this binding was created for; decides the types of the views below
  public final int kind;

  public final Object root;

  public final Object first;

  public final Object second;

  public final Object third;

  public ListBinding(ConstraintLayout root, ImageView first, TextView second, TextView third) {
    kind = 2;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public ListBinding(CoordinatorLayout root, AppBarLayout first, RecyclerView second, Toolbar third) {
    kind = 1;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Kinds 0 and 1 both keep the list in second and the toolbar in third. They differ in first,
   * which holds a button here and an AppBarLayout in kind 1.
   */
  public ListBinding(CoordinatorLayout root, MaterialButton first, RecyclerView second,
                     MaterialToolbar third) {
    kind = 0;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public ListBinding(MaterialCardView root, ImageView first, TextView second, TextView third) {
    kind = 4;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Kind 3 holds three texts and kind 4 holds an image and two texts, both under a card root.
   */
  public ListBinding(MaterialCardView root, TextView first, TextView second, TextView third) {
    kind = 3;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Casts root whatever the kind; getRoot sends only kinds 0 and 1 here.
   */
  public CoordinatorLayout getCoordinatorLayout() {
    switch (kind) {
      case 0:
        return (CoordinatorLayout) root;
      default:
        return (CoordinatorLayout) root;
    }
  }

  @Override
  public View getRoot() {
    // For kinds 3 and 4, both inner branches cast root to MaterialCardView, so either kind returns
    // the card root.
    int kind = this.kind;
    switch (kind) {
      case 0:
        return getCoordinatorLayout();
      case 1:
        return getCoordinatorLayout();
      case 2:
        return (ConstraintLayout) this.root;
      case 3:
        {
          MaterialCardView card;
          switch (kind) {
            case 3:
              card = (MaterialCardView) this.root;
              break;
            default:
              card = (MaterialCardView) this.root;
              break;
          }
          return card;
        }
      case 4:
        {
          MaterialCardView card;
          switch (kind) {
            case 3:
              card = (MaterialCardView) this.root;
              break;
            default:
              card = (MaterialCardView) this.root;
              break;
          }
          return card;
        }
      default:
        return (FrameLayout) this.root;
    }
  }
}

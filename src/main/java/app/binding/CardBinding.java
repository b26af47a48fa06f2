/*
 * Holds the three views of a card row (the CardView root, an image and a text) and hands the card
 * back as the row's root view. The kind only records which layout the binding came from: every
 * kind stores the same three views, and getRoot returns the card for any kind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  // Which card layout this binding was created for
  public final int kind;

  public final CardView cardView;

  public final ImageView imageView;

  public final TextView textView;

  /** A category row of Manage categories ({@code item_category_manage.xml}): the card, its delete button and name. */
  public CardBinding(CardView cardView, ImageView imageView, TextView textView) {
    // Rows built without a kind get kind 0.
    this(cardView, imageView, textView, 0);
  }

  public CardBinding(CardView cardView, ImageView imageView, TextView textView, int kind) {
    this.kind = kind;
    if (kind != 1) {
      this.cardView = cardView;
      this.imageView = imageView;
      this.textView = textView;
      return;
    }
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  public CardView getCardView() {
    switch (kind) {
      case 0:
        return cardView;
      default:
        return cardView;
    }
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
        return getCardView();
      default:
        return getCardView();
    }
  }
}

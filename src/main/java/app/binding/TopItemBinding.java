/*
 * Binds the icon, description, title and url views of a top-newsletter or top-subreddit list item
 * under a ConstraintLayout root. Each inflate method inflates its item layout, attaches it when
 * asked, and looks the four children up by id in a fixed order, throwing with the name of the
 * first one missing. The constructor stores every view twice, under short names and under id-style
 * names. Every kind returns the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedex.plenary.R;

public final class TopItemBinding implements ViewBinding {
  // Which item layout this binding was created for
  public final int kind;

  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView description;

  public final TextView title;

  public final TextView url;

  // The views under the names of the layouts' ids (the lists' view holders read these).
  public final ImageView ivIcon;
  public final TextView tvDescription;
  public final TextView tvTitle;
  public final TextView tvUrl;

  /**
   * The inflate methods pass kind 1 for newsletters and 2 for subreddits. All three branches store
   * the same views, so the kind only records the source layout.
   */
  public TopItemBinding(ConstraintLayout root, ImageView icon, TextView description,
                        TextView title, TextView url, int kind) {
    this.kind = kind;
    // The id-style fields are set before the branches, so in every kind they hold the same objects
    // as icon, description, title and url.
    this.ivIcon = icon;
    this.tvDescription = description;
    this.tvTitle = title;
    this.tvUrl = url;
    if (kind != 1) {
      if (kind != 2) {
        this.root = root;
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.url = url;
        return;
      }
      this.root = root;
      this.icon = icon;
      this.description = description;
      this.title = title;
      this.url = url;
      return;
    }
    this.root = root;
    this.icon = icon;
    this.description = description;
    this.title = title;
    this.url = url;
  }

  /**
   * Inflates item_top_newsletter with attachToRoot false, so parent only supplies layout params,
   * and adds the view itself when attachToParent is true. id is advanced before each lookup; for
   * example, a missing tv_title makes the exception name R.id.tv_title.
   */
  public static TopItemBinding inflateNewsletter(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_top_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    int id = R.id.iv_icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
    if (icon != null) {
      id = R.id.tv_description;
      TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
      if (description != null) {
        id = R.id.tv_title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (title != null) {
          id = R.id.tv_url;
          TextView url = (TextView) ViewBindings.findChildViewById(view, R.id.tv_url);
          if (url != null) {
            return new TopItemBinding((ConstraintLayout) view, icon, description, title, url, 1);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Runs the same lookups on item_top_subreddit, so both item layouts must define iv_icon,
   * tv_description, tv_title and tv_url.
   */
  public static TopItemBinding inflateSubreddit(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_top_subreddit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    int id = R.id.iv_icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
    if (icon != null) {
      id = R.id.tv_description;
      TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
      if (description != null) {
        id = R.id.tv_title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (title != null) {
          id = R.id.tv_url;
          TextView url = (TextView) ViewBindings.findChildViewById(view, R.id.tv_url);
          if (url != null) {
            return new TopItemBinding((ConstraintLayout) view, icon, description, title, url, 2);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns root for every kind.
   */
  public ConstraintLayout getConstraintLayout() {
    switch (kind) {
      case 0:
        return root;
      case 1:
        return root;
      default:
        return root;
    }
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
        return getConstraintLayout();
      case 1:
        return getConstraintLayout();
      default:
        return getConstraintLayout();
    }
  }

  // The names of the feed search's list (SearchFeedsAdapter).

  public static TopItemBinding inflateTopNewsletter(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
    // Delegates unchanged, so results and exceptions match inflateNewsletter.
    return inflateNewsletter(inflater, parent, attachToParent);
  }

  public static TopItemBinding inflateTopSubreddit(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
    return inflateSubreddit(inflater, parent, attachToParent);
  }
}

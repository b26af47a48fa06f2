/*
 * Collects the views of several different layouts into one set of Object fields, tagged by kind.
 * Each constructor records its own kind and stores its views, so one field holds a different view
 * type in each kind. getRoot and getCoordinatorLayout cast fields back by kind, and callers must
 * cast the other fields the same way. bind finds an article row's views under a LinearLayout root
 * and builds a kind 4 binding, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.plenary.R;

import androidx.viewbinding.ViewBindings;

public final class ArticleBinding implements ViewBinding {
  /**
   * Set once by the constructor that runs, and it decides every cast in getRoot. Kinds 0 and 1
   * have a CoordinatorLayout root, kind 3 a NestedScrollView and kind 4 a LinearLayout.
   */
  public final int kind;
  public final Object coordinatorLayout;

  public final Object container;

  public final Object contentText;

  public final Object rootLayout;

  public final Object domainText;

  public final Object timeText;

  public final Object titleText;

  /** An article row's tv_content and iv_article (the layout that {@link #bind} reads); null for the others. */
  public Object tvContent;

  public Object ivArticle;

  public ArticleBinding(CoordinatorLayout coordinatorLayout, AppBarLayout container,
      MaterialButton contentText, LinearLayout rootLayout, SpinKitView domainText,
      RecyclerView timeText, MaterialToolbar titleText) {
    this.kind=0;
    this.coordinatorLayout=coordinatorLayout;this.container=container;
        this.contentText=contentText;this.rootLayout=rootLayout;
        this.domainText=domainText;
    this.timeText=timeText;
    this.titleText=titleText;
  }

  /**
   * Kind 1 differs from kind 0 only in the button held by contentText: a FloatingActionButton
   * here, a MaterialButton there.
   */
  public ArticleBinding(CoordinatorLayout coordinatorLayout, AppBarLayout container,
      FloatingActionButton contentText, LinearLayout rootLayout, SpinKitView domainText,
      RecyclerView timeText, MaterialToolbar titleText) {
    this.kind=1;
    this.coordinatorLayout=coordinatorLayout;
    this.container=container;
    this.contentText=contentText;
    this.rootLayout=rootLayout;
    this.domainText=domainText;
    this.timeText=timeText;
    this.titleText=titleText;
  }

  public ArticleBinding(LinearLayout coordinatorLayout, ImageView container,
      LinearLayout contentText, TextView rootLayout, TextView domainText, TextView timeText,
      TextView titleText) {
    // Kind 4 remaps its parameters. bind passes the root LinearLayout first and third and
    // tv_content fourth, so rootLayout and container both hold the root, coordinatorLayout holds
    // iv_article, and contentText and tvContent hold tv_content.
    this.kind=4;
    this.tvContent=rootLayout;
    this.ivArticle=container;
    this.rootLayout=coordinatorLayout;
    this.coordinatorLayout=container;
    this.container=contentText;
    this.contentText=rootLayout;
    this.domainText=domainText;
    this.timeText=timeText;
    this.titleText=titleText;
  }

  public ArticleBinding(NestedScrollView coordinatorLayout, MaterialButton container,
      TextInputEditText contentText, TextInputEditText rootLayout, TextInputLayout domainText,
      TextInputLayout timeText, TextView titleText) {
    // Kind 3 swaps its first two views: the MaterialButton goes to contentText and the first
    // TextInputEditText goes to container.
    this.kind=3;
    this.coordinatorLayout=coordinatorLayout;
    this.contentText=container;
    this.container=contentText;
    this.rootLayout=rootLayout;
    this.domainText=domainText;
    this.timeText=timeText;
    this.titleText=titleText;
  }

  /**
   * Both branches cast the same field, so the result is a CoordinatorLayout only for kinds 0 and
   * 1, whose constructors store one there.
   */
  public CoordinatorLayout getCoordinatorLayout() {
    switch(this.kind){
      case 0:
        return (CoordinatorLayout) this.coordinatorLayout;
      default:
        return (CoordinatorLayout) this.coordinatorLayout;
    }
  }

  @Override
  public View getRoot() {
    // In kind 4 coordinatorLayout holds an ImageView, so the default branch returns rootLayout,
    // which holds the root LinearLayout.
    switch (this.kind){
      case 0:
        return getCoordinatorLayout();
      case 1:
        return getCoordinatorLayout();
      case 2:
        return (RelativeLayout)this.coordinatorLayout;
      case 3:
        return (NestedScrollView)this.coordinatorLayout;
      default:
        return (LinearLayout)this.rootLayout;
    }
  }

  /**
   * rootView must be a LinearLayout because it is cast to one. Lookups run in a fixed order:
   * iv_article, tv_content, tv_domain, tv_time, tv_title.
   */
  public static ArticleBinding bind(View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_article;
      ImageView container = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView domainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ArticleBinding((LinearLayout) rootView, container, rootLayout, contentText,
          domainText, timeText, titleText);
    }
    // getResourceName returns the id's full package:type/entry name. For example, a missing
    // tv_time gives a message that ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the views of twelve different layouts under one class. Each layout's views go into the
 * shared Object slots first through eighth, plus a few named extras, and kind records which layout
 * filled them. The bind methods look up each required child by id in a fixed order and either
 * build the binding or throw, naming the first id they did not find. The inflate method inflates a
 * layout and then binds it. The same widget lands in different slots from kind to kind, so a
 * reader must know the kind before casting a slot, and getRoot uses the kind to find the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.mrga.feature.view.NestedCoordinatorLayout;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.plenary.R;

/**
 * The slots are typed Object so one field can hold a different widget type per kind; each
 * constructor fixes the kind and so decides what every slot holds.
 */
public final class ContentBinding implements ViewBinding {
  // Which layout this binding was created for; decides the types of the views below
  public final int kind;

  /**
   * In kinds 6, 7, 8, 9 and 11 this slot holds the root LinearLayout, which is why getRoot's
   * default branch returns it.
   */
  public final Object second;

  public final Object root;

  public final Object first;

  public final Object third;

  public final Object fourth;

  public final Object sixth;

  public final Object seventh;

  public final Object fifth;

  /**
   * Kind 6, as bindSelectionBar builds it: both second and root are the bar, and fifth is the
   * selected-count text. The close, delete, favorite, read and save icons go to first, third,
   * fourth, sixth and seventh.
   */
  public ContentBinding(LinearLayout second, LinearLayout root, ImageView first, ImageView third,
                        ImageView fourth, ImageView sixth, ImageView seventh, TextView fifth) {
    kind = 6;
    this.second = second;
    this.root = root;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.fifth = fifth;
  }

  public ContentBinding(ScrollView root, MaterialButton first, MaterialButton second,
                        MaterialButton third, ConstraintLayout fourth, ScrollView sixth,
                        AppCompatImageView seventh, TextView fifth) {
    kind = 3;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.fifth = fifth;
  }

  /**
   * Kind 4, filled by bindAddFeed: root and seventh are the same ScrollView, and first through
   * sixth hold its six buttons in the order they are looked up.
   */
  public ContentBinding(ScrollView root, MaterialButton first, MaterialButton second,
                        MaterialButton third, MaterialButton fourth, MaterialButton fifth,
                        MaterialButton sixth, ScrollView seventh) {
    kind = 4;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /**
   * Kind 5 nests another ContentBinding in fourth. To reach that included layout's views, cast
   * fourth and then read its slots according to the inner binding's own kind.
   */
  public ContentBinding(ConstraintLayout root, ContentBinding fourth, LinearLayout second,
                        ImageView first, RecyclerView third, SegmentedControl seventh,
                        TextView fifth, TextView sixth) {
    kind = 5;
    this.root = root;
    this.fourth = fourth;
    this.second = second;
    this.first = first;
    this.third = third;
    this.seventh = seventh;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  public ContentBinding(CoordinatorLayout root, ImageView first, LinearLayout second,
                        RecyclerView third, MaterialToolbar fourth, TextView fifth,
                        TextView sixth, TextView seventh) {
    kind = 0;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /**
   * Kind 2 also has a CoordinatorLayout root, so getRoot handles it the same way as kind 0.
   */
  public ContentBinding(CoordinatorLayout root, AppBarLayout first, SpinKitView second,
                        MaterialButton third, ProgressBar fourth, SwipeRefreshLayout fifth,
                        Toolbar sixth, NestedWebView seventh) {
    kind = 2;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /**
   * Kind 1 keeps a nested ContentBinding in sixth, and getRoot casts its root to
   * NestedCoordinatorLayout directly rather than going through getCoordinatorLayout.
   */
  public ContentBinding(NestedCoordinatorLayout root, AppBarLayout first,
                        FloatingActionButton second, ConstraintLayout fifth, ContentBinding sixth,
                        RecyclerView third, SearchView seventh, MaterialToolbar fourth) {
    kind = 1;
    this.root = root;
    this.first = first;
    this.second = second;
    this.fifth = fifth;
    this.sixth = sixth;
    this.third = third;
    this.seventh = seventh;
    this.fourth = fourth;
  }

  /**
   * Binds a ScrollView root that holds the six add-feed buttons. id is updated just before each
   * lookup, so when a lookup returns null, control falls through with id naming that view. For
   * example, if btn_import is absent, the exception names R.id.btn_import and the later buttons
   * are never looked up.
   */
  public static ContentBinding bindAddFeed(View view) {
    int id = R.id.btn_add_feed_url;
    MaterialButton addFeedUrl = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_add_feed_url);
    if (addFeedUrl != null) {
      id = R.id.btn_assistant;
      MaterialButton assistant = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_assistant);
      if (assistant != null) {
        id = R.id.btn_import;
        MaterialButton importButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_import);
        if (importButton != null) {
          id = R.id.btn_local_news;
          MaterialButton localNews = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_local_news);
          if (localNews != null) {
            id = R.id.btn_recommended_feeds;
            MaterialButton belbeRia = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_recommended_feeds);
            if (belbeRia != null) {
              id = R.id.btn_search_feeds;
              MaterialButton searchFeeds = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_search_feeds);
              if (searchFeeds != null) {
                // The cast assumes the root itself is the ScrollView; it is stored both as root
                // and as seventh.
                ScrollView scrollView = (ScrollView) view;
                return new ContentBinding(scrollView, addFeedUrl, assistant, importButton, localNews,
                    belbeRia, searchFeeds, scrollView);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup failed; getResourceName turns the int id into its full
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Runs the same lookup chain over the selection bar's six children and ends in kind 6. Here the
   * root cast runs first, so a view that is not a LinearLayout fails with ClassCastException
   * before any lookup.
   */
  public static ContentBinding bindSelectionBar(View view) {
    LinearLayout layout = (LinearLayout) view;
    int id = R.id.ivClose;
    ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
    if (close != null) {
      id = R.id.ivDelete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
      if (delete != null) {
        id = R.id.iv_favorite;
        ImageView favorite = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_favorite);
        if (favorite != null) {
          id = R.id.ivRead;
          ImageView read = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRead);
          if (read != null) {
            id = R.id.ivSave;
            ImageView save = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSave);
            if (save != null) {
              id = R.id.tvNoOfItemsSelected;
              TextView selectedCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoOfItemsSelected);
              if (selectedCount != null) {
                // layout is passed twice: as second, which getRoot's default branch returns, and
                // as root.
                return new ContentBinding(layout, layout, close, delete, favorite, read, save, selectedCount);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Kinds 6, 7, 8, 9 and 11 fall to the default branch, which returns second, because their
    // constructors put the root LinearLayout there. Kind 10 needs its own case because its second
    // holds an ImageView.
    switch (kind) {
      case 0:
        return getCoordinatorLayout();
      case 1:
        return (NestedCoordinatorLayout) root;
      case 2:
        return getCoordinatorLayout();
      case 3:
        return getScrollView();
      case 4:
        return getScrollView();
      case 5:
        return (ConstraintLayout) root;
      case 10:
        return (ConstraintLayout) root;
      default:
        return (LinearLayout) second;
    }
  }

  /**
   * Casts root whatever the kind, so call it only for kinds 3 and 4, whose root is a ScrollView;
   * for other kinds the cast throws ClassCastException.
   */
  public ScrollView getScrollView() {
    switch (kind) {
      case 3:
        return (ScrollView) root;
      default:
        return (ScrollView) root;
    }
  }

  /**
   * Follows the same pattern; getRoot routes only kinds 0 and 2 here, whose root is a
   * CoordinatorLayout.
   */
  public CoordinatorLayout getCoordinatorLayout() {
    switch (kind) {
      case 0:
        return (CoordinatorLayout) root;
      default:
        return (CoordinatorLayout) root;
    }
  }

  /** The empty view of a list screen, {@code eighth} its scroll view; null in the other layouts. */
  public Object eighth;

  /**
   * The manage-subscriptions screen ({@code activity_manage_subscriptions.xml}): {@code third} the add
   * button, {@code fourth} the list, {@code fifth} the toolbar, {@code sixth} the list's container and
   * {@code seventh} the empty view's binding.
   */
  public ContentBinding(LinearLayout root, FloatingActionButton third, RecyclerView fourth, MaterialToolbar fifth,
                        ConstraintLayout sixth, ContentBinding seventh) {
    // second mirrors root so getRoot's default branch returns the LinearLayout; first has no view
    // in this layout, and eighth keeps its default null.
    kind = 7;
    this.root = root;
    this.second = root;
    this.first = null;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /** An empty view ({@code layout_empty_subscriptions.xml}): {@code eighth} its scroll view. */
  public ContentBinding(LinearLayout root, ScrollView eighth) {
    // The scroll view is stored twice, as eighth and as emptyView. Every other slot except root
    // and second stays null.
    kind = 8;
    this.root = root;
    this.second = root;
    this.first = null;
    this.third = null;
    this.fourth = null;
    this.fifth = null;
    this.sixth = null;
    this.seventh = null;
    this.eighth = eighth;
    this.emptyView = eighth;
  }

  /** The scroll view of an empty view (the Feed tab's, {@code layout_empty_feed.xml}); null in the other layouts. */
  public Object emptyView;

  /** The count of selected articles in the Feed tab's action bar; null in the other layouts. */
  public Object tvSelected;

  /**
   * The Feed tab's bar of actions on the selected articles ({@code layout_article_actions.xml}): {@code root}
   * the bar, {@code tvSelected} the count, {@code fourth} delete, {@code fifth} favourite, {@code seventh}
   * read and {@code eighth} save.
   */
  public ContentBinding(LinearLayout root, TextView tvSelected, ImageView delete, ImageView favorite,
                        ImageView read, ImageView save) {
    // first, third and sixth stay null, and second mirrors root for getRoot's default branch.
    kind = 9;
    this.root = root;
    this.second = root;
    this.first = null;
    this.third = null;
    this.fourth = delete;
    this.fifth = favorite;
    this.sixth = null;
    this.seventh = read;
    this.eighth = save;
    this.tvSelected = tvSelected;
  }

  /** The list of a page of the Saved tab (the same view as {@code fourth}); null in the other layouts. */
  public Object rvSavedArticles;

  /**
   * A page of the Saved tab ({@code fragment_saved_articles.xml}): {@code second} the empty view's image,
   * {@code third} the empty view, {@code fourth} (and {@code rvSavedArticles}) the list, {@code fifth} the
   * selection bar's binding, {@code sixth} the empty view's message, {@code seventh} its title and
   * {@code eighth} the filter tabs.
   */
  public ContentBinding(ConstraintLayout root, ImageView second, LinearLayout third, RecyclerView fourth,
                        ContentBinding fifth, TextView sixth, TextView seventh, SegmentedControl eighth) {
    // first is left null and second holds the empty image, so getRoot reads this root through its
    // own case 10 instead of the default branch.
    kind = 10;
    this.root = root;
    this.first = null;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.rvSavedArticles = fourth;
  }

  /**
   * The bar of actions on the selected saved articles ({@code layout_saved_article_actions.xml}): {@code root}
   * the bar, {@code first} close, {@code third} delete, {@code fourth} favourite, {@code fifth} read and
   * {@code sixth} the count.
   */
  public ContentBinding(LinearLayout root, ImageView close, ImageView delete, ImageView favorite, ImageView read,
                        TextView count) {
    // Compared with kind 6, the read icon and the count swap between fifth and sixth, and there is
    // no save icon. Code that reads a selection bar must therefore check which of the two kinds it
    // has.
    kind = 11;
    this.root = root;
    this.second = root;
    this.first = close;
    this.third = delete;
    this.fourth = favorite;
    this.fifth = read;
    this.sixth = count;
    this.seventh = null;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself when attach is true; binding runs after that.
   */
  public static ContentBinding inflateSavedArticles(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.fragment_saved_articles, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bindSavedArticles(view);
  }

  /**
   * Looks up seven children in order and tracks the current id the same way bindAddFeed does. The
   * included bar is bound by bindSavedSelectionBar before the filter lookup, so a child missing
   * inside the bar throws from there with that child's id, and the remaining outer lookups never
   * run.
   */
  public static ContentBinding bindSavedArticles(View view) {
    int id = R.id.emptyView;
    LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (emptyView != null) {
      id = R.id.ivEmptyView;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (emptyImage != null) {
        id = R.id.rvSavedArticles;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
          id = R.id.savedSelectionBar;
          // Fetched as a plain View because it is an included layout that gets its own binding.
          View bar = ViewBindings.findChildViewById(view, id);
          if (bar != null) {
            ContentBinding barBinding = bindSavedSelectionBar(bar);
            id = R.id.sgSavedFilter;
            SegmentedControl filters = (SegmentedControl) ViewBindings.findChildViewById(view, id);
            if (filters != null) {
              id = R.id.tvEmptyMessage;
              TextView message = (TextView) ViewBindings.findChildViewById(view, id);
              if (message != null) {
                id = R.id.tvEmptyText;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                  // The root is cast to ConstraintLayout only here, after every lookup has
                  // succeeded.
                  return new ContentBinding((ConstraintLayout) view, emptyImage, emptyView, list, barBinding,
                          message, title, filters);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Binds kind 11 with five lookups and the same id tracking. This bar has no ivSave lookup,
   * unlike bindSelectionBar.
   */
  public static ContentBinding bindSavedSelectionBar(View view) {
    int id = R.id.ivClose;
    ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
    if (close != null) {
      id = R.id.ivDelete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(view, id);
      if (delete != null) {
        id = R.id.iv_favorite;
        ImageView favorite = (ImageView) ViewBindings.findChildViewById(view, id);
        if (favorite != null) {
          id = R.id.ivRead;
          ImageView read = (ImageView) ViewBindings.findChildViewById(view, id);
          if (read != null) {
            id = R.id.tvNoOfItemsSelected;
            TextView count = (TextView) ViewBindings.findChildViewById(view, id);
            if (count != null) {
              return new ContentBinding((LinearLayout) view, close, delete, favorite, read, count);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}

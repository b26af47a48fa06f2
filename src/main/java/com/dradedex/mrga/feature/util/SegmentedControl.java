/*
 * Draws a row of equally wide text tabs and tracks which one is selected. setTabs rebuilds the tab
 * views from a list of Tab values, picking first, middle or last backgrounds by visual position so
 * right-to-left layouts mirror them. Each tap goes to a SegmentClickListener carrying the tab's
 * child position. Moving the selection is posted to the chosen tab's view through
 * SegmentAnimationRunnable. A selection stored in pendingSelection is applied on the next layout,
 * and a change of layout direction rebuilds every tab.
 */
package com.dradedex.mrga.feature.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.EmptyList;

import com.dradedex.plenary.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;
import java.util.Objects;

import runnables.SelectedTabRunnable;

import app.ui.SegmentAnimationRunnable;
import app.ui.SegmentClickListener;

import feature.view.widgets.UiUtils;

import androidx.core.view.ViewGroupKt;

public final class SegmentedControl extends LinearLayout {
  public static final int INITIAL_INDEX = 0;

  public final LinearLayout tabsContainer;

  public final LinearLayout bubbleContainer;

  /**
   * Empty until setTabs runs, so a direction change before then rebuilds nothing.
   */
  public List<Tab> tabs = EmptyList.INSTANCE;

  /**
   * Direction captured by the last setTabs, compared in onRtlPropertiesChanged to skip needless
   * rebuilds.
   */
  public int layoutDirection;

  /**
   * Index in the Tab list, not the child position; the two differ in RTL.
   */
  public int selectedIndex;

  public Integer pendingSelection;

  public AppCompatTextView selectedTab;

  public TabSelectionListener tabSelectedListener;

  public SegmentedControl(Context context, AttributeSet attrs) {
    super(context, attrs);

    View inflate = LayoutInflater.from(context).inflate(R.layout.segmented_control, this, false);
    addView(inflate);
    // Starts at the first view looked up, so the error names whichever container was found missing
    // first.
    int id = R.id.bubbleContainer;

    LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bubbleContainer);
    if (linearLayout1 != null) {
      FrameLayout root = (FrameLayout) inflate;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.sTabsContainer);
      if (linearLayout != null) {
        this.tabsContainer = linearLayout;
        this.bubbleContainer = linearLayout1;
        return;
      }
      id = R.id.sTabsContainer;
    }

    String message = "Missing required view with ID: ";
    String resourceName = inflate.getResources().getResourceName(id);
    message += resourceName;

    // Construction fails when either container is missing, with that view's resource name in the
    // message.
    throw new NullPointerException(message);
  }

  public final void setTabs(List<Tab> tabs, int selectedIndex) {
    layoutDirection = getLayoutDirection();
    this.tabs = tabs;
    selectedTab = null;
    tabsContainer.removeAllViews();
    // Both weight sums equal the tab count, and each tab has width 0 and weight 1, so tabs share
    // the row equally: three tabs get a third each.
    tabsContainer.setWeightSum(tabs.size());
    bubbleContainer.setWeightSum(tabs.size());

    AppCompatTextView tab;
    Drawable drawable;
    final int size = tabs.size() - 1;

    if (0 <= size) {
      int i = 0;
      // Runs i from 0 to size inclusive; the check at the bottom breaks after the last tab.
      for (;;) {
        int i2 = i + 1;
        tab = new AppCompatTextView(getContext(), null);
        tab.setText(tabs.get(i).label);
        tab.setLayoutParams(
            new LinearLayout.LayoutParams(0, getContext().getResources().getDimensionPixelSize(R.dimen._30dp), 1.0f)
        );
        tab.setPaddingRelative(12, 0, 12, 0);
        tab.setGravity(17);
        tab.setTextSize(13.0f);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setMaxLines(1);

        Context context = getContext();
        tab.setBackgroundColor(UiUtils.resolveColor(context, android.R.attr.colorPrimary));

        int tabIndex;

        // Maps child position to visual position: with three tabs in RTL, child 0 is drawn
        // rightmost and gets tabIndex 2, hence the last-tab background.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
          tabIndex = this.tabs.size() - 1 - i;
        }
        else {
          tabIndex = i;
        }

        // A single tab has tabIndex 0 and so takes the first-tab background.
        if (tabIndex == 0) {
          drawable = AppCompatResources.getDrawable(getContext(), R.drawable.tab_selector_first);
        }
        else if (tabIndex != tabs.size() - 1) {
          drawable = AppCompatResources.getDrawable(getContext(), R.drawable.tab_selector_middle);
        }
        else {
          drawable = AppCompatResources.getDrawable(getContext(), R.drawable.tab_selector_last);
        }

        tab.setBackground(drawable);
        // The listener gets the child position i, not the mapped tabIndex.
        tab.setOnClickListener(new SegmentClickListener(this, i));
        tabsContainer.addView(tab);

        // An index outside the list matches no child and leaves selectedIndex as it was.
        if (i == selectedIndex) {
          tab.post(new SelectedTabRunnable(this, tab));
          this.selectedIndex = selectedIndex;
        }

        if (i2 > size) break;
        i = i2;
      }
    }

    scrollToTab(selectedIndex, false);
  }

  public final void selectTab(int newIndex, boolean animated) {
    // Choosing the current tab again only notifies the listener through onTabSelected and does not
    // scroll.
    if (selectedIndex == newIndex) {
      TabSelectionListener selectionListener = tabSelectedListener;
      if (selectionListener != null) {
        selectionListener.onTabSelected(newIndex);
      }
      return;
    }

    scrollToTab(newIndex, animated);
  }

  public final void scrollToTab(int selectedIndex, boolean animated) {
    // Nothing to scroll before setTabs has added any tab.
    if (tabsContainer.getChildCount() == 0) return;

    int tabIndex;

    // Same mirroring as setTabs: with four tabs in RTL, index 1 is child 2.
    if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      tabIndex = tabs.size() - 1 - selectedIndex;
    }
    else {
      tabIndex = selectedIndex;
    }

    final View view = ViewGroupKt.get(tabsContainer, tabIndex);
    // Posted to the tab's view, so the runnable runs later on the UI thread rather than inside
    // this call.
    view.post(new SegmentAnimationRunnable(view, this, selectedIndex, animated));
  }

  public final void setTabText(int index, String label) {
    TextView element;

    if (index == this.selectedIndex && selectedTab != null) {
      selectedTab.setText(label);
    }

    final View view = ViewGroupKt.get(tabsContainer, index);
    if (view instanceof TextView) element = (TextView) view;
    else element = null;

    if (element == null) return;

    element.setText(label);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // Runs after super.onLayout so the children are placed before the selection is applied.
    if (pendingSelection != null) {
      Integer index = pendingSelection;
      selectTab(index, false);
      pendingSelection = null;
    }
  }

  @Override
  public void onRtlPropertiesChanged(int layoutDirection) {
    // Rebuilds with the same tabs and selection only when the direction differs from the one
    // setTabs captured.
    if (this.layoutDirection != layoutDirection) {
      setTabs(tabs, selectedIndex);
    }

    super.onRtlPropertiesChanged(layoutDirection);
  }

  public final void setOnTabSelectedListener(TabSelectionListener listener) {
    tabSelectedListener = listener;
  }

  public static final class Tab {
    public final String label;

    public final Integer drawableLeftId;

    /** A tab with a label only. */
    public Tab(String label) {
      this(label, null, 0);
    }

    public Tab(String label, Integer drawableLeftId, int flags) {

      this.label = label;
      this.drawableLeftId = null;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Tab)) return false;

      Tab that = (Tab) other;

      if (!Objects.equals(label, that.label)) return false;
      if (!Objects.equals(drawableLeftId, that.drawableLeftId)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result;

      // Example: label "A" with no drawable gives 65 * 31 + 0 = 2015.
      result = label.hashCode();
      result *= 31;

      if (drawableLeftId == null) {
        result += 0;
      }
      else {
        result += drawableLeftId.hashCode();
      }

      return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("Tab(label=");
      sb.append(label);
      sb.append(", drawableLeftId=");
      sb.append(drawableLeftId);
      sb.append(')');
      return sb.toString();
    }
  }

  public interface TabSelectionListener {
    void onTabSelected(int index);

    void onTabReselected(int index);
  }

  /** Sets the label of the segment at [index]; the article list shows its counts this way. */
  public final void setSegmentText(int index, String label) {
    setTabText(index, label);
  }

  /** Selects the segment at [index], as a tap on it would. */
  public final void selectSegment(int index, boolean animated) {
    selectTab(index, animated);
  }
}

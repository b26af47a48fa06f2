/*
 * Draws and handles swipe gestures on article rows, and maps each swipe direction to an
 * ArticleAction read from preferences. The constructor loads the enabled flag and both actions.
 * updateActions then sets the icons and the directions ItemTouchHelper allows. onChildDraw paints
 * a coloured strip and the direction's icon as the row moves. onSwiped sends the matching action
 * for the swiped position to the adapter that adapterProvider returns.
 */
package app.articles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util4.UtilKt;
import compat.ContextCompat;
import com.dradedex.mrga.feature.feed.articles.ArticleAction;
import com.dradedex.plenary.R;
import feature.view.widgets.UiUtils;
import functions.Function0;
import intrinsics.Intrinsics;
import data.WidgetConfigurationStore;

public final class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {

    public final Context context;
    public final ColorDrawable background;
    /**
     * Read from the swipe_enabled preference, false by default; while false, updateActions enables
     * no swipe direction.
     */
    public boolean swipeEnabled;

    public ArticleAction leftAction;
    public Drawable leftIcon;
    public ArticleAction rightAction;
    public Drawable rightIcon;
    /**
     * Asked for an adapter on each swipe; a null result drops that swipe.
     */
    public final Function0<ArticlesAdapter> adapterProvider;

    public SwipeActionCallback(Function0<ArticlesAdapter> adapterProvider, Context context, WidgetConfigurationStore widgetConfigurationStore) {
        // Starts with zero drag and swipe directions; updateActions sets the swipe directions at
        // the end of the constructor.
        super(0, 0);
        this.adapterProvider = adapterProvider;
        this.context = context;
        this.background = new ColorDrawable(UiUtils.getThemeColor(context, R.attr.colorSecondaryVariant));
        this.swipeEnabled = widgetConfigurationStore.preferences.getBoolean("swipe_enabled", false);
        ArticleAction.Companion actionParser = ArticleAction.Companion;
        // Both actions default to "0" when the key is absent, and
        // ArticleAction.Companion.fromValue parses the stored string.
        String leftActionValue = widgetConfigurationStore.preferences.getString("left_swipe_action", "0");
        Intrinsics.checkNotNull(leftActionValue);
        this.leftAction = actionParser.fromValue(leftActionValue);
        String rightActionValue = widgetConfigurationStore.preferences.getString("right_swipe_action", "0");
        Intrinsics.checkNotNull(rightActionValue);
        this.rightAction = actionParser.fromValue(rightActionValue);
        Object drawableLock = ContextCompat.lock;
        // Each action supplies its own drawable resource; a missing drawable fails the null check
        // rather than leaving the icon unset.
        Drawable leftActionDrawable = ContextCompat.DrawableLoader.getDrawable(context, leftAction.getDrawableRes());
        Intrinsics.checkNotNull(leftActionDrawable);
        this.leftIcon = leftActionDrawable;

        Drawable rightActionDrawable = ContextCompat.DrawableLoader.getDrawable(context, rightAction.getDrawableRes());
        Intrinsics.checkNotNull(rightActionDrawable);
        this.rightIcon = rightActionDrawable;
        // Mask 7 takes the enabled flag and both actions from the current fields.
        updateActions(this, false, null, null, 7);
    }

    /** {@link #updateActions} by the name of Kotlin's default-argument form, as the settings' observer calls it. */
    public static void updateActions$default(SwipeActionCallback callback, Boolean swipeEnabled, ArticleAction leftAction,
                                             ArticleAction rightAction, int mask) {
        // A null swipeEnabled becomes false, which matters only when bit 1 of the mask is clear.
        updateActions(callback, swipeEnabled != null && swipeEnabled, leftAction, rightAction, mask);
    }

    // Each set bit of the mask replaces the matching argument with the callback's current value.
    public static void updateActions(SwipeActionCallback callback, boolean swipeEnabled, ArticleAction leftAction, ArticleAction rightAction, int mask) {
        // Bit 1 keeps the current enabled flag, bit 2 the left action and bit 4 the right action.
        // For example, mask 6 applies the passed flag but keeps both current actions.
        if ((mask & 1) != 0) {
            swipeEnabled = callback.swipeEnabled;
        }
        if ((mask & 2) != 0) {
            leftAction = callback.leftAction;
        }
        if ((mask & 4) != 0) {
            rightAction = callback.rightAction;
        }
        // Both actions must be non-null once the mask is applied, so a caller passing null must
        // set the matching bit.
        Intrinsics.checkNotNullParameter(leftAction, "swipeLeftAction");
        Intrinsics.checkNotNullParameter(rightAction, "swipeRightAction");
        callback.leftAction = leftAction;
        callback.rightAction = rightAction;
        Object drawableLock = ContextCompat.lock;
        Drawable leftActionDrawable = ContextCompat.DrawableLoader.getDrawable(callback.context, leftAction.getDrawableRes());
        Intrinsics.checkNotNull(leftActionDrawable);
        callback.leftIcon = leftActionDrawable;

        Drawable rightActionDrawable = ContextCompat.DrawableLoader.getDrawable(callback.context, rightAction.getDrawableRes());
        Intrinsics.checkNotNull(rightActionDrawable);
        callback.rightIcon = rightActionDrawable;

        // Example: enabled, with left None and right any other action, gives RIGHT only (8).
        // Disabled gives 0, which turns swiping off whatever the actions are.
        int swipeDirs = 0;
        if (swipeEnabled) {
            swipeDirs |= leftAction != ArticleAction.None ? ItemTouchHelper.LEFT : 0;
            swipeDirs |= rightAction != ArticleAction.None ? ItemTouchHelper.RIGHT : 0;
        }
        callback.setDefaultSwipeDirs(swipeDirs);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        // The icon sits 12dp in from the row edge, and the background runs 30dp past the swipe
        // offset.
        int iconMargin = UtilKt.dipToPxInt(12);
        int circleWidth = UtilKt.dipToPxInt(30);

        if (dX > 0) {
            //right swipe
            int iconTop = itemView.getTop() + (itemView.getHeight() - rightIcon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + rightIcon.getIntrinsicHeight();
            int iconLeft = itemView.getLeft() + iconMargin;
            int iconRight = itemView.getLeft() + iconMargin + rightIcon.getIntrinsicWidth();

            rightIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // With dX = 200px and 30dp at 90px, the strip spans from the row's left edge to left +
            // 290.
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + circleWidth, itemView.getBottom());
        } else if (dX < 0) {
            //left swipe
            int iconTop = itemView.getTop() + (itemView.getHeight() - leftIcon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + leftIcon.getIntrinsicHeight();
            int iconLeft = itemView.getRight() - iconMargin - leftIcon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            leftIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            // Mirrors the right case: the strip starts at right + dX - 30dp, with dX negative, and
            // ends at the row's right edge.
            background.setBounds(itemView.getRight() + ((int) dX) - circleWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            // With no offset every bound collapses to empty, so the draws below paint nothing
            // visible.
            background.setBounds(0, 0, 0, 0);
            rightIcon.setBounds(0, 0, 0, 0);
            leftIcon.setBounds(0, 0, 0, 0);
        }

        background.draw(c);
        leftIcon.draw(c);
        rightIcon.draw(c);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Reports every move as accepted; the constructor passes zero drag directions.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The position is read before the adapter is fetched; directions other than LEFT and RIGHT
        // are ignored.
        int adapterPosition = viewHolder.getAdapterPosition();
        switch (direction) {
            case ItemTouchHelper.LEFT:
                ArticlesAdapter leftAdapter = adapterProvider.invoke();
                if (leftAdapter == null) {
                    break;
                }
                leftAdapter.performSwipeAction(adapterPosition, leftAction);
                break;
            case ItemTouchHelper.RIGHT:
                ArticlesAdapter rightAdapter = adapterProvider.invoke();
                if (rightAdapter == null) {
                    break;
                }
                rightAdapter.performSwipeAction(adapterPosition, rightAction);
                break;
        }
    }
}

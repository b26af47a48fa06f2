package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dradedex.plenary.R;

import androidx.appcompat.view.ContextThemeWrapper;

/*
Wraps a view's context so that the theme overlay named by its materialThemeOverlay attribute
applies to it:

<Button ... materialThemeOverlay="@style/ThemeOverlay" />

To do this, we:
  1. Create a new ThemeOverlayContext carrying the overlay
  2. Apply the view's own theme attribute on top of it, if it has one
 */
public class ThemeOverlays {

    /**
     * Index order matters: 0 is android:theme and 1 is app:theme, as read below.
     */
    public static final int[] themeAttrs = { android.R.attr.theme, R.attr.theme };
    public static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

    /**
     * Returns the context unchanged when no overlay is set, or when it already wraps that same
     * overlay, so the overlay is not stacked twice.
     */
    public static Context wrapWithOverlay(
        final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes
    ) {
        final TypedArray overlayAttrs = context.obtainStyledAttributes(
            set, ThemeOverlays.overlayAttrs, defStyleAttr, defStyleRes);
        final int overlayResId = overlayAttrs.getResourceId(0, 0);
        // Recycled right after the single read; the array must not be touched afterwards.
        overlayAttrs.recycle();

        boolean isSameThemeOverlay =
            context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;

        if (overlayResId != 0 && !isSameThemeOverlay) {
            // Wrap the context so the overlay only reaches views created with the wrapper.
            ContextThemeWrapper newContext = new ContextThemeWrapper(context, overlayResId);

            // Read from the original context with no default style, so only the view's own theme
            // attributes count.
            final TypedArray themeAttrs = context.obtainStyledAttributes(set, ThemeOverlays.themeAttrs);
            final int p1 = themeAttrs.getResourceId(0, /* android:theme */  0);
            final int p2 = themeAttrs.getResourceId(1, /* app:theme */ 0);
            themeAttrs.recycle();

            // Prefer android:theme when present, otherwise fall back to app:theme.
            final int parentThemeRes = p1 != 0 ? p1 : p2;

            if (parentThemeRes != 0) {
                // Applied after the overlay with force set, so the view's own theme overrides
                // values the overlay also sets.
                newContext.getTheme().applyStyle(parentThemeRes, /* force */  true);
            }

            return newContext;
        }

        return context;
    }
}

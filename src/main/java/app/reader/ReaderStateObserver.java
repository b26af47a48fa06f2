/*
 * Applies reader state pushed from Rx streams to a ReaderActivity's views, with one instance per
 * stream and kind choosing the branch. The kinds cover a snackbar message, hiding or showing the
 * bottom bar and system UI, the saved-state menu, opening a saved-article reader for a link, theme
 * colours, text scaling and alignment; any other kind applies a font. Most branches read the
 * activity's binding and throw an uninitialized-property exception if it is not yet set, so
 * subscriptions must start only after the binding is assigned.
 */
package app.reader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import app.binding.FeedFragmentBinding;
import app.reader2.ReaderFont;
import app.reader2.ReaderTheme;
import app.reader2.TextAlignment;
import app.reader2.TextScale;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;

import feature.view.widgets.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderStateObserver implements io.reactivex.rxjava3.functions.Consumer {
    public final ReaderActivity activity;
    /**
     * Selects the accept branch. Values 0 to 6 have their own cases and every other value applies
     * a font, so the type of the value pushed must match the kind or the cast fails.
     */
    public final int kind;

    public ReaderStateObserver(ReaderActivity activity, int kind) {
        this.kind = kind;
        // The switch has only a default arm, so every kind stores the activity the same way.
        switch (kind) {
            default:
                this.activity = activity;
        }

    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ReaderActivity readerActivity = this.activity;
                // Holds a string resource id that is passed straight to Snackbar.make.
                Integer messageRes = (Integer) value;
                int flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(messageRes, "it");
                int message = messageRes;
                FeedFragmentBinding binding = readerActivity.binding;
                // The call always raises UninitializedPropertyAccessException, so the following
                // throw null is never reached. The same guard recurs before each binding read
                // below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                BottomAppBar bottomAppBar = (BottomAppBar) binding.bottomAppBar;
                View rootView = readerActivity.findViewById(android.R.id.content);
                // Duration 0 is Snackbar.LENGTH_LONG. Anchoring to the bottom app bar places the
                // snackbar above the bar instead of over it.
                Snackbar snackbar = Snackbar.make(rootView, message, 0);
                snackbar.setAnchorView(bottomAppBar);
                snackbar.show();
                break;
            case 1:
                readerActivity = this.activity;
                Boolean shouldHide = (Boolean) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldHide, "it");
                // True hides both the bottom bar and the system UI; false shows both again, each
                // using the activity's display settings.
                if (shouldHide.booleanValue()) {
                    binding = readerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((BottomAppBar) binding.bottomAppBar).performHide();
                    UiUtils.hideSystemUi(readerActivity, readerActivity.getDisplaySettings(), false);
                } else {
                    binding = readerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((BottomAppBar) binding.bottomAppBar).performShow();
                    UiUtils.showSystemUi(readerActivity, readerActivity.getDisplaySettings());
                }
                break;
            case 2:
                readerActivity = this.activity;
                Boolean isSaved = (Boolean) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Menu menu = readerActivity.menu;
                // A null menu drops the update rather than keeping it, so only a later value can
                // bring the menu in line with the saved state.
                if (menu != null) {
                    Intrinsics.checkNotNullExpressionValue(isSaved, "isSaved");
                    readerActivity.updateSavedState(menu, isSaved.booleanValue());
                }
                break;
            case 3:
                // Only Activity methods are used in this branch, so the wider type is enough.
                Activity activity = this.activity;
                String link = (String) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(link, "it");
                Intent intent = new Intent(activity, SavedArticleReaderActivity.class);
                intent.putExtra("link", link);
                // Opens the saved-article reader on the link, with -1 passed as the highlight id.
                intent.putExtra("highlight_id", -1);
                activity.startActivity(intent);
                break;
            case 4:
                readerActivity = this.activity;
                ReaderTheme readerTheme = (ReaderTheme) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                // One background colour, derived from the theme and the display settings, is
                // applied to the title, info, body and scroll view so that they match.
                int backgroundColor = readerTheme.getBackgroundColor(readerActivity.getDisplaySettings(), readerActivity);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.titleView).setBackgroundColor(backgroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.infoView.setBackgroundColor(backgroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.bodyView).setBackgroundColor(backgroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((NestedScrollView) binding.scrollView).setBackgroundColor(backgroundColor);
                // The theme's text colour covers the title, body, subtitle and body links. Only
                // the info line takes the secondary colour below.
                int foregroundColor = readerTheme.getTextColor(readerActivity);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.titleView).setTextColor(foregroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.bodyView).setTextColor(foregroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.subtitleView.setTextColor(foregroundColor);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.bodyView).setLinkTextColor(foregroundColor);
                foregroundColor = readerTheme.getSecondaryColor(readerActivity);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.infoView.setTextColor(foregroundColor);
                break;
            case 5:
                readerActivity = this.activity;
                TextScale textScale = (TextScale) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                // Base sizes in sp are multiplied by the scaling factor. With a factor of 1.5, the
                // body goes from 16 to 24, the title from 24 to 36, the info from 12 to 18 and the
                // subtitle from 14 to 21.
                float scale = textScale.getScalingFactor();
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.bodyView).setTextSize((float) 16 * scale);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.titleView).setTextSize((float) 24 * scale);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.infoView.setTextSize((float) 12 * scale);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.subtitleView.setTextSize((float) 14 * scale);
                break;
            case 6:
                readerActivity = this.activity;
                TextAlignment alignment = (TextAlignment) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                int alignmentIndex;
                // The enum's ordinal is mapped through the activity's lookup table; a null
                // alignment becomes -1.
                if (alignment != null) {
                    alignmentIndex = ReaderActivity.WhenMappings.$EnumSwitchMapping$0[alignment.ordinal()];
                } else {
                    alignmentIndex = -1;
                }

                // Index 1 sets start gravity and index 2 centres horizontally. Any other index,
                // including -1, leaves the body's gravity as it was.
                if (alignmentIndex == 1) {
                    binding = readerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.bodyView).setGravity(Gravity.START);
                } else if (alignmentIndex == 2) {
                    binding = readerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.bodyView).setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            default:
                readerActivity = this.activity;
                ReaderFont readerFont = (ReaderFont) value;
                flag = ReaderActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                // The font resource is loaded synchronously, and the same typeface is then set on
                // the title, subtitle, info and body.
                Typeface typeface = ResourcesCompat.getFont(readerActivity, readerFont.getFontRes());
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.titleView).setTypeface(typeface);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.subtitleView.setTypeface(typeface);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.infoView.setTypeface(typeface);
                binding = readerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding.bodyView).setTypeface(typeface);
        }

    }
}

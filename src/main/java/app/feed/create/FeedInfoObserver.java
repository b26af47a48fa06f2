/*
 * Reacts to events on the create-feed screen, with one of five behaviours chosen by the kind fixed
 * at construction. Kind 0 re-renders. Kinds 1, 3 and any other value read the view model's current
 * feed state; only when it holds a loaded feed do they open the preview, the allowed-keyword
 * editor or the blocked-keyword editor. Kind 2 receives each new feed state, fills the form from
 * the feed or shows why loading failed, then re-renders. Every branch reads the activity's view
 * binding afresh and stops with an exception if it is null.
 */
package app.feed.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import app.binding.CreateFeedBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;
import com.dradedex.mrga.feature.keywordsfilter.FilterType;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;
import functions.Consumer;
import imaging.ImageOptions;
import lang.Intrinsics;
import network.NetworkException;
import rss.RssErrorDialogFragment;
import state.FeedInfoState;
import state.Unit;
import text.StringUtils;
import feature.view.widgets.UiUtils;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class FeedInfoObserver implements Consumer {
    /**
     * Branch selector: 0 re-render, 1 preview, 2 apply a new feed state, 3 allowed-keyword editor,
     * any other value blocked-keyword editor.
     */
    public final int kind;
    public final CreateFeedActivity activity;

    public FeedInfoObserver(CreateFeedActivity createFeedActivity, int kind) {
        this.kind = kind;
        this.activity = createFeedActivity;
    }

    @Override
    public final void onFeedInfo(Object value) {
        String description;
        String descriptionText;
        // Read only in kind 2. It starts true so that UnknownHostException and NetworkException
        // count as fetch failures without a further test.
        boolean unableToFetch = true;
        switch (this.kind) {
            case 0:
                // The incoming text is not inspected; any emission simply triggers a re-render of
                // the activity.
                CharSequence charSequence = (CharSequence) value;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.render();
                return;
            case 1:
                CreateFeedActivity createFeedActivity = this.activity;
                kotlin.Unit unit = (kotlin.Unit) value;
                CreateFeedActivity.Companion companion = CreateFeedActivity.companion;
                Intrinsics.checkNotNullParameter(createFeedActivity, "this$0");
                // The event value carries no data, so the current feed state is read from the view
                // model instead.
                FeedInfoState feedInfoState = createFeedActivity.getViewModel().feedInfo.getValue();
                Intrinsics.checkNotNullExpressionValue(feedInfoState, "feedInfo");
                // Preview is offered only for a loaded feed; an error state makes the event a
                // no-op.
                if (!(feedInfoState.value instanceof FeedInfoState.FeedInfoError)) {
                    UiUtils.throwOnFailure(feedInfoState.value);
                    FeedResult feedResult = (FeedResult) feedInfoState.value;
                    CreateFeedBinding createFeedBinding = createFeedActivity.binding;
                    if (createFeedBinding != null) {
                        Editable descriptionEditable = ((TextInputEditText) createFeedBinding.etDescription).getText();
                        // A null Editable leaves the description null; otherwise the text passes
                        // through StringUtils.trim.
                        if (descriptionEditable == null || (descriptionText = descriptionEditable.toString()) == null) {
                            description = null;
                        } else {
                            description = StringUtils.trim(descriptionText).toString();
                        }
                        CreateFeedBinding createFeedBinding2 = createFeedActivity.binding;
                        if (createFeedBinding2 != null) {
                            // String.valueOf never yields null, so the name always satisfies
                            // FeedResult's non-null check.
                            String name = StringUtils.trim(String.valueOf(((TextInputEditText) createFeedBinding2.etName).getText())).toString();
                            CreateFeedBinding createFeedBinding3 = createFeedActivity.binding;
                            if (createFeedBinding3 != null) {
                                // Mask 461 is 256+128+64+8+4+1: url, domain, iconUrl, feed type
                                // and both keyword lists stay as loaded, while name, description
                                // and the notification flag come from the form. The podcast switch
                                // is not read here, so the preview shows the loaded source type.
                                FeedResult previewFeed = FeedResult.copy$default(feedResult, null, name, null, null, description, ((SwitchMaterial) createFeedBinding3.switchNotifications).isChecked(), null, null, null, 461);
                                Intent intent = new Intent(createFeedActivity, FeedPreviewActivity.class);
                                intent.putExtra("feed", previewFeed);
                                // Plain startActivity: the preview returns no result to this
                                // screen.
                                createFeedActivity.startActivity(intent);
                            } else {
                                // Reached only when the binding is null; the preview is not
                                // opened.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                CreateFeedActivity createFeedActivity2 = this.activity;
                // The emitted value is the new feed state, holding either a loaded feed or an
                // error.
                FeedInfoState feedInfoState2 = (FeedInfoState) value;
                CreateFeedActivity.Companion companion2 = CreateFeedActivity.companion;
                Intrinsics.checkNotNullParameter(createFeedActivity2, "this$0");
                CreateFeedBinding createFeedBinding4 = createFeedActivity2.binding;
                if (createFeedBinding4 != null) {
                    MaterialButton materialButton = (MaterialButton) createFeedBinding4.btnAllowedKeywords;
                    Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnAllowedKeywords");
                    Intrinsics.checkNotNullExpressionValue(feedInfoState2, "it");
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so on an error the button
                    // vanishes and takes no layout space.
                    materialButton.setVisibility(!(feedInfoState2.value instanceof FeedInfoState.FeedInfoError) ? 0 : 8);
                    CreateFeedBinding createFeedBinding5 = createFeedActivity2.binding;
                    if (createFeedBinding5 != null) {
                        MaterialButton materialButton2 = (MaterialButton) createFeedBinding5.btnBlockedKeywords;
                        Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnBlockedKeywords");
                        // Same rule as the allowed-keywords button, so both keyword buttons appear
                        // and vanish together.
                        materialButton2.setVisibility(!(feedInfoState2.value instanceof FeedInfoState.FeedInfoError) ? 0 : 8);
                        CreateFeedBinding createFeedBinding6 = createFeedActivity2.binding;
                        if (createFeedBinding6 != null) {
                            View tvPreview = createFeedBinding6.tvPreview;
                            Intrinsics.checkNotNullExpressionValue(tvPreview, "binding.tvPreview");
                            // The preview label follows the same rule, so all three controls share
                            // one visibility.
                            tvPreview.setVisibility(!(feedInfoState2.value instanceof FeedInfoState.FeedInfoError) ? 0 : 8);
                            // Success path: the url field is marked valid and every form field is
                            // filled from the loaded feed.
                            if (!(feedInfoState2.value instanceof FeedInfoState.FeedInfoError)) {
                                CreateFeedBinding createFeedBinding7 = createFeedActivity2.binding;
                                if (createFeedBinding7 != null) {
                                    ((TextInputLayout) createFeedBinding7.tilUrl).setErrorEnabled(false);
                                    CreateFeedBinding createFeedBinding8 = createFeedActivity2.binding;
                                    if (createFeedBinding8 != null) {
                                        ((TextInputLayout) createFeedBinding8.tilUrl).setEndIconVisible(true);
                                        CreateFeedBinding createFeedBinding9 = createFeedActivity2.binding;
                                        if (createFeedBinding9 != null) {
                                            ((TextInputLayout) createFeedBinding9.tilUrl).setEndIconDrawable(R.drawable.ic_check_circle);
                                            CreateFeedBinding createFeedBinding10 = createFeedActivity2.binding;
                                            if (createFeedBinding10 != null) {
                                                ((TextInputLayout) createFeedBinding10.tilUrl).setEndIconTintList(ColorStateList.valueOf(-16711936));
                                                UiUtils.throwOnFailure(feedInfoState2.value);
                                                FeedResult feedResult2 = (FeedResult) feedInfoState2.value;
                                                CreateFeedBinding createFeedBinding11 = createFeedActivity2.binding;
                                                if (createFeedBinding11 != null) {
                                                    ((SwitchMaterial) createFeedBinding11.switchPodcast).setChecked(feedResult2.feedType == SourceType.Podcast);
                                                    CreateFeedBinding createFeedBinding12 = createFeedActivity2.binding;
                                                    if (createFeedBinding12 != null) {
                                                        ((TextInputEditText) createFeedBinding12.etName).setText(feedResult2.name);
                                                        // The request manager is obtained for this activity,
                                                        // so Glide ties the icon load to the activity's
                                                        // lifecycle.
                                                        RequestBuilder<Drawable> iconRequest = Glide.get(createFeedActivity2).getRequestManagerRetriever().get(createFeedActivity2)
                                                                .load(feedResult2.iconUrl).apply(ImageOptions.create());
                                                        CreateFeedBinding iconBinding = createFeedActivity2.binding;
                                                        if (iconBinding != null) {
                                                            iconRequest.into((ImageView) iconBinding.ivIcon);
                                                            CreateFeedBinding createFeedBinding13 = createFeedActivity2.binding;
                                                            if (createFeedBinding13 != null) {
                                                                ((TextInputEditText) createFeedBinding13.etDescription).setText(feedResult2.description);
                                                                CreateFeedBinding createFeedBinding14 = createFeedActivity2.binding;
                                                                if (createFeedBinding14 != null) {
                                                                    MaterialButton materialButton3 = (MaterialButton) createFeedBinding14.btnAllowedKeywords;
                                                                    // The button text is a formatted string whose single
                                                                    // argument is the keyword count, for example 3 for a
                                                                    // feed with three allowed keywords.
                                                                    materialButton3.setText(createFeedActivity2.getString(R.string.allowed_keywords_no, new Object[]{Integer.valueOf(feedResult2.allowedKeywords.size())}));
                                                                    CreateFeedBinding createFeedBinding15 = createFeedActivity2.binding;
                                                                    if (createFeedBinding15 != null) {
                                                                        MaterialButton materialButton4 = (MaterialButton) createFeedBinding15.btnBlockedKeywords;
                                                                        // Same format for the blocked list; an empty list
                                                                        // gives a count of 0.
                                                                        materialButton4.setText(createFeedActivity2.getString(R.string.blocked_keywords_no, new Object[]{Integer.valueOf(feedResult2.blockedKeywords.size())}));
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Error path: the layout's error state is switched on first, a
                                // message or dialog is chosen by error type, and then the form is
                                // cleared whatever the type.
                                CreateFeedBinding createFeedBinding16 = createFeedActivity2.binding;
                                if (createFeedBinding16 != null) {
                                    ((TextInputLayout) createFeedBinding16.tilUrl).setErrorEnabled(true);
                                    Throwable errorOf = FeedInfoState.errorOf(feedInfoState2.value);
                                    // Error types are tested in order and the first match decides;
                                    // a malformed url is reported before any network check.
                                    if (errorOf instanceof MalformedURLException) {
                                        CreateFeedBinding createFeedBinding17 = createFeedActivity2.binding;
                                        if (createFeedBinding17 != null) {
                                            ((TextInputLayout) createFeedBinding17.tilUrl).setError("Invalid url");
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        // Worked cases: UnknownHostException or NetworkException
                                        // keeps unableToFetch true; SocketTimeoutException sets it
                                        // true here. Anything else, such as IllegalStateException,
                                        // sets it false and falls through to the tests below.
                                        if (!(errorOf instanceof UnknownHostException ? true : errorOf instanceof NetworkException)) {
                                            unableToFetch = errorOf instanceof SocketTimeoutException;
                                        }
                                        if (unableToFetch) {
                                            CreateFeedBinding createFeedBinding18 = createFeedActivity2.binding;
                                            if (createFeedBinding18 != null) {
                                                ((TextInputLayout) createFeedBinding18.tilUrl).setError("Unable to fetch");
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else if (errorOf instanceof NotRssUrlException) {
                                            CreateFeedBinding createFeedBinding19 = createFeedActivity2.binding;
                                            if (createFeedBinding19 != null) {
                                                ((TextInputLayout) createFeedBinding19.tilUrl).setError("Not a rss url");
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else if (errorOf instanceof CategoryException) {
                                            String url = ((CategoryException) errorOf).message;
                                            Intrinsics.checkNotNullParameter(url, "url");
                                            RssErrorDialogFragment rssErrorDialogFragment = new RssErrorDialogFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", url);
                                            rssErrorDialogFragment.setArguments(bundle);
                                            // The dialog is shown through the activity's fragment
                                            // manager, tagged with its class name.
                                            rssErrorDialogFragment.show(createFeedActivity2.getSupportFragmentManager(), RssErrorDialogFragment.class.getName());
                                        } else {
                                            CreateFeedBinding createFeedBinding20 = createFeedActivity2.binding;
                                            if (createFeedBinding20 != null) {
                                                ((TextInputLayout) createFeedBinding20.tilUrl).setError("Something went wrong");
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                    // Clears name, description and icon, so nothing from an
                                    // earlier successful load stays beside the error.
                                    CreateFeedBinding createFeedBinding21 = createFeedActivity2.binding;
                                    if (createFeedBinding21 != null) {
                                        ((TextInputEditText) createFeedBinding21.etName).setText(null);
                                        CreateFeedBinding createFeedBinding22 = createFeedActivity2.binding;
                                        if (createFeedBinding22 != null) {
                                            ((TextInputEditText) createFeedBinding22.etDescription).setText(null);
                                            CreateFeedBinding createFeedBinding23 = createFeedActivity2.binding;
                                            if (createFeedBinding23 != null) {
                                                ((ImageView) createFeedBinding23.ivIcon).setImageDrawable(null);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Both the success and the error path end by re-rendering the activity
                            // with the updated form.
                            createFeedActivity2.render();
                            return;
                        }
                        // Reached only when a binding read for the visibility updates found null;
                        // the state is then not applied and no render happens.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Opens the keyword filter in allowed mode, pre-filled with the loaded feed's allowed
            // keywords; an error state does nothing.
            case 3:
                CreateFeedActivity createFeedActivity3 = this.activity;
                kotlin.Unit unit2 = (kotlin.Unit) value;
                CreateFeedActivity.Companion companion3 = CreateFeedActivity.companion;
                Intrinsics.checkNotNullParameter(createFeedActivity3, "this$0");
                FeedInfoState feedInfoState3 = createFeedActivity3.getViewModel().feedInfo.getValue();
                Intrinsics.checkNotNullExpressionValue(feedInfoState3, "feedInfo");
                if (!(feedInfoState3.value instanceof FeedInfoState.FeedInfoError)) {
                    UiUtils.throwOnFailure(feedInfoState3.value);
                    FeedResult feedResult3 = (FeedResult) feedInfoState3.value;
                    FilterType filterType = FilterType.Allowed;
                    // Copied into a new ArrayList because putStringArrayListExtra takes that type;
                    // the feed's own list is not handed over.
                    ArrayList<String> arrayList = new ArrayList<>(feedResult3.allowedKeywords);
                    Intrinsics.checkNotNullParameter(filterType, "type");
                    Intent intent2 = new Intent(createFeedActivity3, KeywordsFilterActivity.class);
                    // The filter type travels as its enum constant name, here "Allowed".
                    intent2.putExtra("type", filterType.name());
                    intent2.putStringArrayListExtra("current_keywords", arrayList);
                    // Request code 111 marks an allowed-keyword edit so its result can be told
                    // apart from a blocked-keyword edit, which uses 112.
                    createFeedActivity3.startActivityForResult(intent2, 111);
                    return;
                }
                return;
            // Any kind other than 0 to 3 lands here and mirrors kind 3, using FilterType.Blocked,
            // the blocked list and request code 112.
            default:
                CreateFeedActivity createFeedActivity4 = this.activity;
                kotlin.Unit unit3 = (kotlin.Unit) value;
                CreateFeedActivity.Companion companion4 = CreateFeedActivity.companion;
                Intrinsics.checkNotNullParameter(createFeedActivity4, "this$0");
                FeedInfoState feedInfoState4 = createFeedActivity4.getViewModel().feedInfo.getValue();
                Intrinsics.checkNotNullExpressionValue(feedInfoState4, "feedInfo");
                if (!(feedInfoState4.value instanceof FeedInfoState.FeedInfoError)) {
                    UiUtils.throwOnFailure(feedInfoState4.value);
                    FeedResult feedResult4 = (FeedResult) feedInfoState4.value;
                    FilterType filterType2 = FilterType.Blocked;
                    // A fresh ArrayList copy of the blocked keywords, as putStringArrayListExtra
                    // requires.
                    ArrayList<String> arrayList2 = new ArrayList<>(feedResult4.blockedKeywords);
                    Intrinsics.checkNotNullParameter(filterType2, "type");
                    Intent intent3 = new Intent(createFeedActivity4, KeywordsFilterActivity.class);
                    intent3.putExtra("type", filterType2.name());
                    intent3.putStringArrayListExtra("current_keywords", arrayList2);
                    // Request code 112 distinguishes this blocked-keyword edit from the allowed
                    // one (111).
                    createFeedActivity4.startActivityForResult(intent3, 112);
                    return;
                }
                return;
        }
    }
}

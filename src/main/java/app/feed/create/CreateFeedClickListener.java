/*
 * Handles two kinds of click on the create-feed screen, chosen by the kind passed at construction.
 * Kind 0 goes back. Every other kind reads the form, merges it into the feed already loaded in the
 * activity's feed state, and opens the categories screen with the merged feed. When that state
 * holds an error, the click does nothing.
 */
package app.feed.create;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import app.binding.CreateFeedBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.store.entities.SourceType;
import lang.Intrinsics;
import core.FeedInfoState;
import text.StringUtils;
import feature.view.widgets.UiUtils;

public final class CreateFeedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means back, any other value means continue to categories.
     */
    public final int kind;
    public final CreateFeedActivity activity;

    public CreateFeedClickListener(CreateFeedActivity createFeedActivity, int kind) {
        this.kind = kind;
        this.activity = createFeedActivity;
    }

    @Override
    public final void onClick(View view) {
        String descriptionText;
        String description = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            default:
                CreateFeedActivity createFeedActivity = this.activity;
                CreateFeedActivity.Companion companion = CreateFeedActivity.companion;
                Intrinsics.checkNotNullParameter(createFeedActivity, "this$0");
                FeedInfoState feedInfoState = createFeedActivity.getFeedInfo();
                Intrinsics.checkNotNullExpressionValue(feedInfoState, "feedInfo");
                // Only a successfully loaded feed can be continued; an error state falls straight
                // through to the return.
                if (!(feedInfoState.value instanceof FeedInfoState.FeedInfoError)) {
                    UiUtils.throwOnFailure(feedInfoState.value);
                    FeedResult feedResult = (FeedResult) feedInfoState.value;
                    CreateFeedBinding createFeedBinding = createFeedActivity.binding;
                    if (createFeedBinding != null) {
                        // The podcast switch decides the source type: checked gives Podcast,
                        // unchecked gives Blog.
                        SourceType sourceType = ((SwitchMaterial) createFeedBinding.switchPodcast).isChecked() ? SourceType.Podcast : SourceType.Blog;
                        CreateFeedBinding createFeedBinding2 = createFeedActivity.binding;
                        if (createFeedBinding2 != null) {
                            Editable text = ((TextInputEditText) createFeedBinding2.etDescription).getText();
                            // A null Editable leaves the description null, which FeedResult
                            // accepts; otherwise the text goes through StringUtils.trim.
                            if (text == null || (descriptionText = text.toString()) == null) {
                                description = null;
                            } else {
                                description = StringUtils.trim(descriptionText).toString();
                            }
                            CreateFeedBinding createFeedBinding3 = createFeedActivity.binding;
                            if (createFeedBinding3 != null) {
                                // String.valueOf never returns null, so the name always meets
                                // FeedResult's non-null requirement.
                                String name = StringUtils.trim(String.valueOf(((TextInputEditText) createFeedBinding3.etName).getText())).toString();
                                CreateFeedBinding createFeedBinding4 = createFeedActivity.binding;
                                if (createFeedBinding4 != null) {
                                    // Mask 397 is 256+128+8+4+1, so url, domain, iconUrl and both
                                    // keyword lists are kept from the loaded feed. Name,
                                    // description, notification flag and source type come from the
                                    // form. The null arguments in the kept positions are ignored.
                                    FeedResult updatedFeed = FeedResult.copy$default(feedResult, null, name, null, null, description, ((SwitchMaterial) createFeedBinding4.switchNotifications).isChecked(), sourceType, null, null, 397);
                                    Intent intent = new Intent(createFeedActivity, CategoriesActivity.class);
                                    intent.putExtra("FEED_RESULT", updatedFeed);
                                    // Request code 102 identifies this request when the categories
                                    // screen returns its result.
                                    createFeedActivity.startActivityForResult(intent, 102);
                                } else {
                                    // Each binding read is checked separately; a null binding ends
                                    // the click with an exception before any screen is opened.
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
                return;
        }
    }
}

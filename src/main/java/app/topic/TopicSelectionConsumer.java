/*
 * Reacts to selections on the topic screen, with behaviour chosen by kind. Kind 0 takes a picked
 * language and region, shows its name and stores its query value in the QueryHolder. Kind 1 takes
 * a picked Topic and builds a news feed address, then opens the feed creator. Any other kind opens
 * a search-term dialog wired to ConfirmClickListener, DialogKeyListener and DialogShowListener.
 * Kinds 1 and 2 do nothing while the holder's value is null, for example until a kind 0 consumer
 * sharing the holder has stored a region.
 */
package app.topic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.plenary.R;

import app.binding.DialogEnterSearchTermBinding;
import app.util.ViewBindings;
import reactive.Consumer;
import refs.QueryHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class TopicSelectionConsumer implements Consumer {

    public final GNewsTopicActivity activity;
    public final QueryHolder queryHolder;
    /**
     * Set to 0 by the two-argument constructors, while the three-argument ones take it from the
     * caller.
     */
    public final int kind;

    public TopicSelectionConsumer(GNewsTopicActivity activity, QueryHolder queryHolder) {
        this.kind = 0;
        this.activity = activity;
        this.queryHolder = queryHolder;
    }

    public TopicSelectionConsumer(QueryHolder queryHolder,
                                  GNewsTopicActivity activity,
                                  int kind) {
        this.kind = kind;
        this.queryHolder = queryHolder;
        this.activity = activity;
    }

    /** The topic screen hands its shared reference to the picked region's query value. */
    public TopicSelectionConsumer(GNewsTopicActivity activity, kotlin.jvm.internal.Ref.ObjectRef<?> selected) {
        this(activity, QueryHolder.of(selected));
    }

    public TopicSelectionConsumer(kotlin.jvm.internal.Ref.ObjectRef<?> selected, GNewsTopicActivity activity, int kind) {
        this(QueryHolder.of(selected), activity, kind);
    }

    @Override
    public final void accept(Object id) {
        switch (this.kind) {
            case 0:
                GNewsTopicActivity this_ = this.activity;
                QueryHolder queryValue_ = this.queryHolder;
                LangRegion it_ = (LangRegion) id;
                ((TextView) this_.findViewById(R.id.tvLangRegion)).setText(it_.displayName);
                // Writing into the shared holder is how later topic and search selections learn
                // the chosen region.
                queryValue_.value = it_.queryValue;
                return;
            case 1:
                QueryHolder queryValue = this.queryHolder;
                GNewsTopicActivity host = this.activity;
                Topic it = (Topic) id;
                // The holder is expected to contain the region query as a String; the cast fails
                // if something else was stored.
                String qs = (String) queryValue.value;

                if (qs != null) {
                    String topic = it.queryValue;
                    List<Topic> topics = TopicCatalog.topics;
                    String url;
                    // For "-1", only the region query follows the general feed path. For a section
                    // such as "WORLD", the topic fills the path slot and the region query follows
                    // '?'.
                    if (Objects.equals(topic, "-1")) {
                        String format = "https://news.google.com/news/rss?%s";
                        Object[] args1 = new Object[]{qs};
                        url = String.format(format, Arrays.copyOf(args1, 1));
                    } else {
                        String format = "https://news.google.com/news/rss/headlines/section/topic/%s?%s";
                        Object[] args1 = new Object[]{topic, qs};
                        url = String.format(format, Arrays.copyOf(args1, 2));
                    }
                    Intent startCreateFeedActivity = new Intent(host, CreateFeedActivity.class);
                    startCreateFeedActivity.putExtra("url", url);
                    // Uses request code 108, the same code ConfirmClickListener uses for search
                    // feeds.
                    host.startActivityForResult(startCreateFeedActivity, 108);
                }
                return;
            default: {
                QueryHolder queryValue1 = this.queryHolder;
                GNewsTopicActivity this1 = this.activity;
                // Same null guard as kind 1: no dialog appears until a region query is stored.
                String qs1 = (String) queryValue1.value;

                if (qs1 != null) {
                    // Inflated without a parent, because the dialog sets this view as its whole
                    // content below.
                    View view = LayoutInflater.from(this1).inflate(R.layout.dialog_enter_search_term, null, false);
                    // id of the first required view that is missing, reported in the error below
                    int missingId = R.id.btnDone;
                    MaterialButton btnDone = (MaterialButton) ViewBindings.findView(view, R.id.btnDone);
                    if (btnDone != null) {
                        missingId = R.id.dialogView;
                        ConstraintLayout dialogView = (ConstraintLayout) ViewBindings.findView(view, R.id.dialogView);
                        if (dialogView != null) {
                            missingId = R.id.etSearchTerm;
                            AppCompatEditText etSearchTerm = (AppCompatEditText) ViewBindings.findView(view, R.id.etSearchTerm);
                            if (etSearchTerm != null) {
                                missingId = R.id.tvDesc;
                                TextView tvDesc = (TextView) ViewBindings.findView(view, R.id.tvDesc);
                                if (tvDesc != null) {
                                    // The layout root is cast to RelativeLayout, so the layout's
                                    // root element must be that type.
                                    DialogEnterSearchTermBinding dialogEnterSearchTermBinding = new DialogEnterSearchTermBinding((RelativeLayout) view, btnDone, dialogView, etSearchTerm, tvDesc);
                                    Dialog dialog = new Dialog(this1);
                                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be
                                    // requested before setContentView.
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(dialogEnterSearchTermBinding.getRoot());
                                    Window window = dialog.getWindow();
                                    Objects.requireNonNull(window);
                                    // Colour 0 is fully transparent, so only the layout's own
                                    // background shows.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                    etSearchTerm.addTextChangedListener(new SearchTermWatcher(dialogEnterSearchTermBinding));
                                    btnDone.setOnClickListener(new ConfirmClickListener(qs1, dialogEnterSearchTermBinding, dialog, this1));
                                    // Kind 0 key handling dismisses on back and consumes every
                                    // key. With outside touches disabled below, the back key and
                                    // the done button are the ways this code closes the dialog.
                                    dialog.setOnKeyListener(new DialogKeyListener(dialog, 0));
                                    dialog.setOnShowListener(new DialogShowListener(dialogEnterSearchTermBinding, this1));
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    // Reached only when a required view is absent from the inflated layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            }
        }
    }
}

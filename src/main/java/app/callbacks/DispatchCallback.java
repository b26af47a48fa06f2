package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.saved.SavedFragment;
import app.settings.tts.TtsSettingsFragment;
import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;
import io.reactivex.SingleSource;
import org.jsoup.nodes.Document;
import feature.view.widgets.UiUtils;
import io.reactivex.rxjava3.functions.Consumer;
import notifications.NotificationSettingsFragment;

/**
 * R8-merged callbacks: one class for small lambdas of several screens, the constructor's owner
 * selecting which one this instance is.
 * <ul>
 * <li>{@link SavedFragment}: names each tag tab after its tag;</li>
 * <li>{@link TtsSettingsFragment}: "more settings" opens the system's text-to-speech settings;</li>
 * <li>{@link NotificationSettingsFragment}: quick actions in notifications are a premium option;</li>
 * <li>{@link SavedArticleWebViewActivity}: shows the saved page once its file is read;</li>
 * <li>{@link UrlCheckerViewModel}: fetches the page at the URL being checked;</li>
 * <li>GNewsTopicViewModel: keeps the loaded Google News topics.</li>
 * </ul>
 */
public final class DispatchCallback implements TabLayoutMediator.TabConfigurationStrategy,
        Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, Consumer<Object>,
        io.reactivex.functions.Function<String, SingleSource<Document>> {

    public final int kind;
    public final Object owner;

    public DispatchCallback(SavedFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public DispatchCallback(TtsSettingsFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    public DispatchCallback(NotificationSettingsFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
    }

    public DispatchCallback(SavedArticleWebViewActivity activity) {
        this.kind = 3;
        this.owner = activity;
    }

    public DispatchCallback(UrlCheckerViewModel viewModel) {
        this.kind = 4;
        this.owner = viewModel;
    }

    public DispatchCallback(com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicViewModel viewModel) {
        this.kind = 5;
        this.owner = viewModel;
    }

    /** The URL checker's step: the document at the URL (RxJava 2, as the checker's stream is). */
    @Override
    public SingleSource<Document> apply(String url) {
        return ((UrlCheckerViewModel) owner).fetchDocument(url);
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        SavedFragment fragment = (SavedFragment) owner;
        SavedArticleTagsModel.ViewState state = fragment.getViewModel().getState().getValue();
        if (state instanceof SavedArticleTagsModel.ViewState.Content) {
            List<TagEntity> tags = ((SavedArticleTagsModel.ViewState.Content) state).getTags();
            if (position < tags.size()) {
                tab.setText(tags.get(position).name);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(@NonNull Preference preference) {
        TtsSettingsFragment fragment = (TtsSettingsFragment) owner;
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtils.showToast(fragment.requireContext(), R.string.no_app_found_to_handle_request);
        }
        return true;
    }

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) owner;
        // Turning quick actions on needs premium; without it the premium screen opens instead.
        if (Boolean.TRUE.equals(newValue)
                && !Boolean.TRUE.equals(fragment.rxPreferences.getBoolean("pref_has_pro", Boolean.FALSE).get())) {
            fragment.startActivity(PremiumActivity.newIntent(fragment.requireContext(), PremiumFeature.Feeds));
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object content) {
        if (kind == 5) {
            // The Google News topics, loaded in the background: the topic screen's list shows them.
            ((com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicViewModel) owner).topics
                    .setValue((List<app.topic.Topic>) content);
            return;
        }
        SavedArticleWebViewActivity activity = (SavedArticleWebViewActivity) owner;
        ((ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(View.GONE);
        ((android.webkit.WebView) activity.findViewById(R.id.webView))
                .loadDataWithBaseURL(activity.baseUrl, (String) content, "text/html", "UTF-8", null);
    }
}

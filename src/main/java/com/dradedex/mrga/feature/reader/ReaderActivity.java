package com.dradedex.mrga.feature.reader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.dradedex.plenary.R;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import com.google.android.material.bottomappbar.BottomAppBar;

import app.article.ArticleInfo;
import app.binding.FeedFragmentBinding;
import app.reader.InjectableReaderActivity;
import app.reader.ReaderCombiner;
import app.reader.ReaderStateObserver;
import app.reader2.DisplaySettingsFragment;
import app.reader2.ReaderTheme;
import app.util2.ReaderPrefs;
import feature.view.widgets.UiUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Reader mode: shows the readable text of a web article (extra "link", or the intent's data) that
 * {@link ReaderViewModel} downloads and extracts; the bottom bar saves it for offline reading, shares it, opens it
 * in the browser or shows the display settings sheet, whose theme, text size, alignment and font the look follows.
 */
public class ReaderActivity extends InjectableReaderActivity {

    /** The flag the merged lambdas of this screen carry (no meaning of its own). */
    public static final int DEFAULT_FLAG = 0;

    public static final String EXTRA_LINK = "link";

    /** Maps a TextAlignment ordinal to the branch of the alignment observer (1 start, 2 centre, 3 justified). */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[app.reader2.TextAlignment.values().length];
            mapping[app.reader2.TextAlignment.START.ordinal()] = 1;
            mapping[app.reader2.TextAlignment.CENTER.ordinal()] = 2;
            mapping[app.reader2.TextAlignment.JUSTIFIED.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }

        private WhenMappings() {
        }
    }

    public SharedPreferences preferences;
    public RxSharedPreferences rxPreferences;

    public FeedFragmentBinding binding;
    public Menu menu;

    private ReaderViewModel viewModel;
    private String link;
    private boolean saved;
    private ArticleInfo article;

    public static Intent createIntent(Context context, String link) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        return intent;
    }

    public ReaderViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ReaderViewModel.class);
        }
        return viewModel;
    }

    /** The preferences the reader's colours and system bars follow. */
    public SharedPreferences getDisplaySettings() {
        return preferences != null ? preferences : getPrefs();
    }

    /** The reactive preferences the reader's theme is read from. */
    public RxSharedPreferences getThemeSettings() {
        if (rxPreferences == null) {
            rxPreferences = RxSharedPreferences.create(getDisplaySettings());
        }
        return rxPreferences;
    }

    public String getLink() {
        return link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        binding = FeedFragmentBinding.bind(findViewById(android.R.id.content));

        link = getIntent().getStringExtra(EXTRA_LINK);
        if (link == null && getIntent().getData() != null) {
            link = getIntent().getData().toString();
        }
        if (link == null) {
            finish();
            return;
        }

        BottomAppBar bottomAppBar = (BottomAppBar) binding.bottomAppBar;
        bottomAppBar.replaceMenu(R.menu.menu_reader);
        menu = bottomAppBar.getMenu();
        bottomAppBar.setOnMenuItemClickListener(this::onMenuItemClick);
        ((TextView) binding.bodyView).setMovementMethod(LinkMovementMethod.getInstance());
        binding.rootView.findViewById(R.id.btnRetry).setOnClickListener(v -> loadArticle());

        ReaderViewModel model = getViewModel();
        disposables.add(model.getState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::render));
        disposables.add(model.getMessageEvent().getEvents().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 0)::accept));
        disposables.add(model.getSavedEvent().getEvents().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 3)::accept));
        disposables.add(model.savedState(link).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> saved = value)
                .subscribe(new ReaderStateObserver(this, 2)::accept, error -> { }));

        RxSharedPreferences rx = getThemeSettings();
        disposables.add(Observable.combineLatest(ReaderPrefs.systemThemeFlow(rx), ReaderPrefs.readerThemeFlow(rx),
                        new ReaderCombiner<Boolean, ReaderTheme, ReaderTheme>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 4)::accept));
        disposables.add(ReaderPrefs.readerFontScaleFlow(rx).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 5)::accept));
        disposables.add(ReaderPrefs.readerGravityFlow(rx).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 6)::accept));
        disposables.add(ReaderPrefs.readerFontFlow(rx).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReaderStateObserver(this, 7)::accept));

        // Scrolling down hides the bars, scrolling up shows them again.
        ReaderStateObserver barsObserver = new ReaderStateObserver(this, 1);
        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                    if (y > oldY + 8) {
                        barsObserver.accept(Boolean.TRUE);
                    } else if (y < oldY - 8) {
                        barsObserver.accept(Boolean.FALSE);
                    }
                });

        if (savedInstanceState == null || !(model.getCurrentState() instanceof ReaderViewModel.State.Loaded)) {
            loadArticle();
        }
    }

    /** Shows the progress and (re)loads the article. */
    public void loadArticle() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.clError.setVisibility(View.GONE);
        binding.nsvContent.setVisibility(View.GONE);
        binding.bottomAppBar.setVisibility(View.GONE);
        getViewModel().loadArticle(link);
    }

    private void render(ReaderViewModel.State state) {
        if (state instanceof ReaderViewModel.State.Loading) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.clError.setVisibility(View.GONE);
            binding.nsvContent.setVisibility(View.GONE);
        } else if (state instanceof ReaderViewModel.State.Loaded) {
            article = ((ReaderViewModel.State.Loaded) state).getArticle();
            binding.progressBar.setVisibility(View.GONE);
            binding.clError.setVisibility(View.GONE);
            binding.nsvContent.setVisibility(View.VISIBLE);
            binding.bottomAppBar.setVisibility(View.VISIBLE);
            ((TextView) binding.titleView).setText(article.getTitle());
            binding.subtitleView.setText(article.getExcerpt());
            binding.subtitleView.setVisibility(article.getExcerpt() == null ? View.GONE : View.VISIBLE);
            binding.infoView.setText(article.getByline() != null ? article.getByline() : Uri.parse(link).getHost());
            String html = article.getContentHtml();
            ((TextView) binding.bodyView).setText(html != null
                    ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : article.getTextContent());
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.nsvContent.setVisibility(View.GONE);
            binding.clError.setVisibility(View.VISIBLE);
            binding.bottomAppBar.setVisibility(View.VISIBLE);
        }
    }

    /** Marks the save action as saved or not. */
    public void updateSavedState(Menu menu, boolean isSaved) {
        MenuItem item = menu.findItem(R.id.action_save);
        if (item != null) {
            item.setTitle(isSaved ? R.string.open_saved_article : R.string.save_article);
        }
    }

    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            getViewModel().onSaveClick(link, saved);
            return true;
        } else if (id == R.id.action_share) {
            UiUtils.share(this, article == null ? null : article.getTitle(), link,
                    article == null ? null : article.getExcerpt());
            return true;
        } else if (id == R.id.action_open_browser) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return true;
        } else if (id == R.id.action_display_settings) {
            new DisplaySettingsFragment().show(getSupportFragmentManager(), DisplaySettingsFragment.class.getName());
            return true;
        }
        return false;
    }
}

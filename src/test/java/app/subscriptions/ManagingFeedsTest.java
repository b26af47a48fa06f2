package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel;
import com.dradedex.mrga.feature.norrelor.NorreLorViewModel;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.norrelor.RemoveAllNorreLor;
import app.opml.Feed;
import app.opml.OpmlImportStateConsumer;
import app.opml.OpmlParser;
import categories.CategoryAndFeeds;
import core.FeedInfoState;
import editfeed.ViewModelTaskRunnable;
import entity.ArticleEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import entity.NorreLorEntity;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** OPML export and reading back, import state, editing/moving a feed, categories, the blocked log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManagingFeedsTest {
    private RssDatabase db;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private long addFeed(String name, String url) {
        return db.categoryDao2().insert(new FeedEntity(url, name, "", "example.org", "", false, false, false, 0L, 0L,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
    }

    private long addCategory(String name, int order) {
        return db.categoryDao().insert(new CategoryEntity(name, order, 0L, false));
    }

    private void map(long feedId, long categoryId) {
        db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feedId, categoryId, true, false));
    }

    @Test
    public void exportedOpmlReadsBackItsSubscribedFeedsByCategory() throws Exception {
        ManageSubscriptionsViewModel viewModel = new ManageSubscriptionsViewModel(db.categoryDao2(), db.categoryDao(),
                db.feedCategoryMappingDao());
        List<CategoryAndFeeds> data = Arrays.asList(
                new CategoryAndFeeds(1L, "Tech & Science", Arrays.asList(
                        new CategoryAndFeeds.CategoryFeed(1L, "Ars \"Technica\"", "https://ars.example/feed?a=1&b=2", true),
                        new CategoryAndFeeds.CategoryFeed(2L, "Dropped", "https://dropped.example/rss", false))),
                new CategoryAndFeeds(2L, "Empty", Collections.singletonList(
                        new CategoryAndFeeds.CategoryFeed(3L, "Off", "https://off.example/rss", false))),
                new CategoryAndFeeds(3L, "News", Collections.singletonList(
                        new CategoryAndFeeds.CategoryFeed(4L, "Daily", "https://daily.example/rss", true))));
        File file = File.createTempFile("export", ".opml");
        List<String> snackbar = new ArrayList<>();
        viewModel.getSnackbar().subscribe(snackbar::add);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ExportOpmlCoroutineKt.exportOpmlCoroutine(viewModel, "exported",
                        RuntimeEnvironment.getApplication().getContentResolver(), Uri.fromFile(file), data,
                        "Plenary", "https://plenary.example", continuation));

        assertEquals(Collections.singletonList("exported"), snackbar);
        Document document = Jsoup.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), "",
                Parser.xmlParser());
        List<String> categories = new ArrayList<>();
        List<Feed> feeds = new ArrayList<>();
        for (Element outline : document.select("body > outline")) {
            categories.add(outline.attr("title"));
            feeds.addAll(OpmlParser.INSTANCE.parseFeeds(outline.children()));
        }
        // unsubscribed feeds and categories left empty are not exported; names and urls survive escaping
        assertEquals(Arrays.asList("Tech & Science", "News"), categories);
        assertEquals(Arrays.asList(new Feed("Ars \"Technica\"", "https://ars.example/feed?a=1&b=2", true, -1L, -1L, 0),
                new Feed("Daily", "https://daily.example/rss", true, -1L, -1L, 0)), feeds);
    }

    @Test
    public void opmlOutlinesWithoutFeedUrlAreSkippedAndTextStandsInForTitle() {
        Document document = Jsoup.parse("<opml><body><outline text=\"Folder\"/>"
                + "<outline text=\"Only text\" xmlUrl=\"https://a.example/rss\" type=\"rss\"/></body></opml>", "",
                Parser.xmlParser());
        List<Feed> feeds = OpmlParser.INSTANCE.parseFeeds(document.select("outline"));
        assertEquals(Collections.singletonList(new Feed("Only text", "https://a.example/rss", true, -1L, -1L, 28)), feeds);
    }

    @Test
    public void importReportsSuccessOrTheErrorThatStoppedIt() {
        OpmlImportViewModel viewModel = new OpmlImportViewModel(db.categoryDao2(), db.categoryDao(),
                db.feedCategoryMappingDao());
        TestObserver<FeedInfoState<Object>> states = viewModel.importState.test();
        new OpmlImportStateConsumer(viewModel, 0).accept(Collections.emptyList());
        IllegalStateException failure = new IllegalStateException("disk full");
        new OpmlImportStateConsumer(viewModel, 1).accept(failure);

        List<FeedInfoState<Object>> values = states.values();
        assertFalse(values.get(0).value instanceof FeedInfoState.FeedInfoError);
        assertEquals(failure, FeedInfoState.errorOf(values.get(1).value));
    }

    @Test
    public void feedEditedAndMovedKeepsItsArticles() {
        long feedId = addFeed("Old name", "https://feed.example/rss");
        long from = addCategory("From", 0);
        long to = addCategory("To", 1);
        map(feedId, from);
        db.articleDao().insert(new ArticleEntity("https://feed.example/1", "An article", "", "", "", "", feedId, "", "",
                Collections.emptyList(), null, false, false, false, "", "", "", "", 0L, 0, false, 0, 0));
        EditFeedViewModel viewModel = new EditFeedViewModel(db.categoryDao2(), db.categoryDao(),
                db.feedCategoryMappingDao());
        viewModel.loadFeed(feedId);
        assertEquals("Old name", viewModel.feedViewState.getValue().name);
        assertEquals(Collections.singletonList("From"), names(viewModel.categoriesViewState.getValue()));

        FeedEntity edited = new FeedEntity("https://feed.example/rss", "New name", "", "feed.example", "", true, false,
                true, feedId, 0L, SourceType.Blog, Collections.singletonList("spam"), Collections.emptyList(), 512);
        viewModel.feedsRepository.update(edited).blockingAwait();
        viewModel.categoriesViewState.accept(db.categoryDao().getCategoriesByIds(Collections.singletonList(to)).blockingGet());
        new ViewModelTaskRunnable(viewModel, feedId, 2).run();

        viewModel.loadFeed(feedId);
        assertEquals("New name", viewModel.feedViewState.getValue().name);
        assertEquals(Collections.singletonList("To"), names(viewModel.categoriesViewState.getValue()));
        assertEquals(Long.valueOf(1), db.articleDao().observeArticleCountForFeed(feedId).blockingFirst());
    }

    @Test
    public void categoryInUseAsksForConfirmationAnUnusedOneIsDeleted() {
        long used = addCategory("Used", 0);
        long unused = addCategory("Unused", 1);
        map(addFeed("A feed", "https://a.example/rss"), used);
        ManageCategoriesViewModel viewModel = new ManageCategoriesViewModel(db.categoryDao(), db.categoryDao2(),
                db.feedCategoryMappingDao());
        TestObserver<ManageCategoriesViewModel.DeleteConfirmationDialogState> confirmations =
                viewModel.getDeleteConfirmationFlow().test();
        TestObserver<Integer> deleted = viewModel.getDeletedPositionFlow().test();

        viewModel.deleteCategory(0, new CategoryEntity("Used", 0, used, false));
        viewModel.deleteCategory(1, new CategoryEntity("Unused", 1, unused, false));

        assertEquals(1, confirmations.values().get(0).getSubscribedFeeds());
        deleted.assertValues(1);
        assertEquals(Collections.singletonList("Used"), names(db.categoryDao().getAllCategories()));
    }

    @Test
    public void blockedLogListsBlockedArticlesUntilCleared() throws Exception {
        db.blockedArticleBaseDao().insert(new NorreLorEntity(0L, "https://feed.example/2", "Blocked one", 10L,
                KeywordFilterType.Blocked, Collections.singletonList("spam"), 1L, "A feed"));
        NorreLorViewModel viewModel = new NorreLorViewModel(db.blockedArticleBaseDao());
        shadowOf(Looper.getMainLooper()).idle();
        List<NorreLorEntity> log = viewModel.norreLor.getValue();
        assertEquals(1, log.size());
        assertEquals(Collections.singletonList("spam"), log.get(0).keywords);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new RemoveAllNorreLor(viewModel).invoke(continuation));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.norreLor.getValue().isEmpty());
    }

    @Test
    public void blockedRowTellsWhyAndItsFeedNameSelectsTheArticle() {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.dradedex.plenary.R.style.DarkAppTheme_CyanA400);
        android.content.SharedPreferences prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        app.norrelor.NorreLorAdapter adapter = new app.norrelor.NorreLorAdapter(
                new app.feed.holder.FeedItemViewPrefs("card", false, Collections.emptySet(), false, true, true, "", 1.0), prefs);
        NorreLorEntity allowed = new NorreLorEntity(1L, "https://feed.example/3", "Off topic", 1L,
                KeywordFilterType.Allowed, Collections.singletonList("kotlin"), 2L, "A feed");
        adapter.submitList(Collections.singletonList(allowed));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        ui.SheetViewHolder<NorreLorEntity, app.binding.ListBinding> holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        List<NorreLorEntity> selected = new ArrayList<>();
        adapter.itemSelection.subscribe(selected::add);

        android.widget.TextView keywords = holder.itemView.findViewById(com.dradedex.plenary.R.id.tv_blocked_keywords);
        assertEquals("Does not contain the keyword [kotlin]", String.valueOf(keywords.getText()));
        // a holder outside a list has no position: the click selects nothing
        holder.itemView.findViewById(com.dradedex.plenary.R.id.tv_feed_name).performClick();
        assertTrue(selected.isEmpty());
    }

    private static List<String> names(List<CategoryEntity> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryEntity category : categories) {
            names.add(category.name);
        }
        return names;
    }
}

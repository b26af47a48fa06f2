/*
 * Wires the app's object graph as a set of Dagger/Hilt components. The application component keeps
 * one provider per app-wide binding, and the retained, activity, fragment, service and view-model
 * components each hold a reference back to it and pull those bindings when they inject members or
 * build objects. Bindings are numbered and built by switch-based providers. Most app-wide ones,
 * and the retained lifecycle, are wrapped in DoubleCheck so each is created once, on first get();
 * view models, worker factories and WidgetConfigurationStore objects are built anew on every
 * request. Child components come from builders whose required input (a service, activity, fragment
 * or SavedStateHandle) must be set before build(). Hilt's view-model factory finds each view model
 * by class name in a key set and a provider map, and the two must list the same names.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StatFs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import com.dradedex.mrga.App;
import com.dradedex.mrga.feature.allread.MarkAllReadViewModel;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesModel;
import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionActivity;
import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicActivity;
import com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicViewModel;
import com.dradedex.mrga.feature.assistant.list.AssistantListActivity;
import com.dradedex.mrga.feature.assistant.list.AssistantListViewModel;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesViewModel;
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesModel;
import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.mrga.feature.assistant.pinterest.PinterestActivity;
import com.dradedex.mrga.feature.assistant.reddit.RedditAssistantActivity;
import com.dradedex.mrga.feature.assistant.reddit.RedditAssistantVm;
import com.dradedex.mrga.feature.assistant.substack.SubstackActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackCategoriesVm;
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity;
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersVm;
import com.dradedex.mrga.feature.assistant.tumblr.TumblrAssistActivity;
import com.dradedex.mrga.feature.assistant.wikipedia.WikipediaActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;
import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.mrga.feature.backuprestore.BackupsListActivity;
import com.dradedex.mrga.feature.norrelor.NorreLorActivity;
import com.dradedex.mrga.feature.norrelor.NorreLorViewModel;
import com.dradedex.mrga.feature.downloader.AddActivity;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;
import com.dradedex.mrga.feature.feed.FeedViewModel;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel;
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity;
import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel;
import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity;
import com.dradedex.mrga.feature.highlights.all.AllHighlightsViewModel;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;
import com.dradedex.mrga.feature.language.LanguageSelectionActivity;
import com.dradedex.mrga.feature.language.LanguageSelectionViewModel;
import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.main.MainViewModel;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel;
import com.dradedex.mrga.feature.editfeed.FeedInfoViewModel;
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity;
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel;
import com.dradedex.mrga.feature.notifications.NotificationSettingsActivity;
import com.dradedex.mrga.feature.notifications.NotificationSettingsViewModel;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumPlansFragment;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.preview.ArticlePreviewViewModel;
import com.dradedex.mrga.feature.profile.settings.SettingsActivity;
import com.dradedex.mrga.feature.profile.settings.share.ShareSettingsActivity;
import com.dradedex.mrga.feature.profile.settings.tts.TtsSettingsActivity;
import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.feature.reader.ReaderViewModel;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel;
import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel;
import com.dradedex.mrga.feature.search.SearchViewModel;
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity;
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.feature.singlefeed.SingleFeedViewModel;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesViewModel;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.TagsViewModel;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel;
import com.dradedex.mrga.feature.tts.TtsService;
import com.dradedex.mrga.feature.web.AccessWebActivity;
import com.dradedex.mrga.feature.web.WebServerService;
import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.mrga.feature.webview.WebViewViewModel;
import com.dradedex.mrga.feature.widget.AppWidgetService;
import com.dradedex.mrga.feature.widget.FeedWidgetFlipperProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetGridProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetListProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetStackProvider;
import com.dradedex.mrga.feature.widget.WidgetRefreshClickReceiver;
import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationFlipperActivity;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationStackActivity;
import com.dradedex.mrga.feature.widget.create.WidgetCreateActivity;
import com.dradedex.mrga.feature.widget.create.WidgetPinReceiver;
import com.dradedex.mrga.feature.youtube.PipVideoActivity;
import com.dradedex.mrga.feature.youtube.VideoActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.sync.ProcessLifeCycleObserver;
import com.dradedex.mrga.sync.QuickActionReceiver;
import com.dradedex.mrga.sync.SyncAlarmReceiver;
import com.dradedex.mrga.sync.SyncService;

import app.articles.ArticleListFragment;
import auth.AuthInterceptor;
import app.auth.AuthStorage;
import auth.AuthHeaderSource;
import app.blockfilter.ArticleDao;
import app.blockfilter.ArticleDaoQueryHelper;
import app.blockfilter.ArticleTagMappingDao;
import app.blockfilter.BlockedArticleBaseDao;
import app.blockfilter.CategoryDao;
import app.blockfilter.FeedCategoryMappingDao;
import app.blockfilter.FeedDao;
import app.blockfilter.FeedItemDao;
import app.blockfilter.HistoryDao;
import app.blockfilter.HistoryRepository;
import app.blockfilter.KeyedListDao;
import app.blockfilter.CategoryDao2;
import app.blockfilter.TagBaseDao;
import app.blockfilter.TagDao;
import app.connection.state.DataBridge;
import data.DatabaseMigrations;
import data.WidgetConfigurationStore;
import app.reader2.DisplaySettingsFragment;
import app.addurl.ArticleApi;
import app.addurl.ContentApi;
import app.addurl.Downloader;
import auth.RssErrorDialogFragment;
import app.feed.backup.FeedFragment;
import app.feed.backup.FeedService;
import app.feed.backup.RecommendedFeedApi;
import feature.feedlist.FeedListDialogFragment;
import app.widget.configuration.FeedListFragment;
import app.feeds.FeedOptionsFragment;
import app.markread.MarkAllReadBottomSheet;
import app.html.HtmlApi;
import app.html.ResponseBodyConverterFactory;
import app.image.AppModule;
import app.image.ArticleMetadataInterceptor;
import app.interceptors.ApiHeadersInterceptor;
import links.LinkManagerFactory;
import app.network.AssistantApi;
import notifications.NotificationSettingsFragment;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import app.preview.ArticlePreviewFragment;
import ui.profile.ProfileFragment;
import app.rss.RssConverterFactory;
import app.rss.RssParser;
import app.rss.RssParserAdapter;
import app.saved.list.SavedArticlesFragment;
import app.search.handlers.SearchFilterSelectionFragment;
import app.search.handlers.SearchFragment;
import app.search.state.SearchApi;
import app.settings.SettingsFragment;
import app.sharesettings.ShareSettingsFragment;
import app.settings.tts.TtsSettingsFragment;
import bc.SubscriptionDialogFragment;
import app.tts.TtsServiceHelper;
import app.ui.AssetFileReader;
import app.ui.AssetReader;
import websettings.WebSettingsFragment;
import app.widget.configuration.WidgetSettingsFragment;

import java.time.Duration;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import java.io.File;
import java.util.Set;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Application-wide component. It holds the providers that every nested component reads through its
 * appComponent reference, injects the App, broadcast receivers and widget providers directly, and
 * hands out builders for service and retained components. Its fields are public so the nested
 * component classes and switching providers can read them without accessors.
 */
@SuppressWarnings("ALL")
public final class AppComponentImpl extends ActivityInjectorBase {
  /**
   * Points at this same object. Builders and providers created from it or from this therefore read
   * exactly the same provider fields.
   */
  public final AppComponentImpl appComponent = this;

  /**
   * Source of the application Context. Every binding that needs a Context reads it through
   * ApplicationContextModule_ProvideContextFactory.provideContext on this module.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * One RssDatabase for the component. Every DAO binding below calls get() on it, so whichever DAO
   * is requested first causes the database object to be built.
   */
  public Provider<RssDatabase> rssDatabase;

  public Provider<CategoryDao2> subscriptionDao;

  public Provider<CategoryDao> categoryDao;

  public Provider<TagDao> tagDao;

  public Provider<FeedCategoryMappingDao> folderDao;

  /**
   * Holds the AssetReader binding, built as an AssetFileReader over the application context. The
   * assistant view models, the process observer and the web server service all share it.
   */
  public Provider<AssetReader> newsRepository;

  /**
   * The default SharedPreferences file. Most activities, fragments, services and receivers below
   * receive this single instance, and preferencesStore wraps the same file for reactive reads.
   */
  public Provider<SharedPreferences> defaultPreferences;

  public Provider<Moshi> moshi;

  /**
   * A SharedPreferences file named events, separate from the default file. It is read by the
   * process observer and by the assistant list and event sources view models.
   */
  public Provider<SharedPreferences> eventsPreferences;

  /**
   * A SharedPreferences file named basic_auth. It is the only input of AuthStorage, so credentials
   * are kept apart from the default preferences.
   */
  public Provider<SharedPreferences> authPreferences;

  public Provider<AuthStorage> authStorage;

  public Provider<AuthInterceptor> authInterceptor;

  /**
   * The authenticating client. It carries ApiHeadersInterceptor and AuthInterceptor and is the
   * base that every Retrofit variant below starts from.
   */
  public Provider<OkHttpClient> okHttpClient;

  /**
   * The shared Retrofit with the default converter. It backs RecommendedFeedApi, AssistantApi and
   * SearchApi.
   */
  public Provider<Retrofit> retrofit;

  public Provider<RecommendedFeedApi> feedService;

  public Provider<AssistantApi> assistantService;

  public Provider<ProcessLifeCycleObserver> processLifecycleObserver;

  public Provider<ArticleDao> articleDao;

  public Provider<KeyedListDao> syncDao;

  /**
   * Worker factory providers are not wrapped in DoubleCheck, so each get() returns a new factory
   * object. They exist to fill the HiltWorkerFactory map in injectApp.
   */
  public vf.a_2<Object> articleDeletionWorkerProvider;

  public Provider<Object> dailyBackupWorkerProvider;

  public Provider<TagBaseDao> highlightDao;

  public Provider<BlockedArticleBaseDao> notificationDao;

  public vf.a_2<Object> dailyJobsWorkerProvider;

  public vf.a_2<Object> dataSyncWorkerProvider;

  public vf.a_2<Object> syncWorkerProvider;

  public Provider<FeedItemDao> savedArticleDao;

  public Provider<ArticleTagMappingDao> blockedArticleDao;

  /**
   * A second Retrofit whose client adds ArticleMetadataInterceptor on top of the shared client. It
   * serves ArticleApi only.
   */
  public Provider<Retrofit> interceptingRetrofit;

  public Provider<ArticleApi> cloudService;

  /**
   * A Retrofit over the shared client with its own converter. It serves ContentApi only.
   */
  public Provider<Retrofit> htmlRetrofit;

  public Provider<ContentApi> podcastService;

  public Provider<Downloader> feedRepository;

  public Provider<RxSharedPreferences> preferencesStore;

  public Provider<FeedDao> readDao;

  public Provider<HistoryDao> statsDao;

  /**
   * The media cache shared by media playback through cacheDataSourceFactory and podcastRepository.
   * It must stay a single object, as explained at id 38.
   */
  public Provider<Cache> cacheStore;

  public Provider<DefaultDataSourceFactory> dataSourceFactory;

  public Provider<CacheDataSource.Factory> cacheDataSourceFactory;

  public Provider<MediaPlayerFactory> podcastRepository;

  public Provider<RssParser> rssParser;

  public Provider<RssParserAdapter> rssParserAdapter;

  /**
   * The Retrofit that decodes responses through the RSS converter. FeedService is created from it
   * and reaches the sync service and the feed preview view model.
   */
  public Provider<Retrofit> rssRetrofit;

  public Provider<FeedService> syncApiService;

  public Provider<SearchApi> accountService;

  /**
   * A Retrofit over the shared client that decodes with ResponseBodyConverterFactory. It backs
   * HtmlApi, which UrlCheckerViewModel receives.
   */
  public Provider<Retrofit> sourcesRetrofit;

  public Provider<HtmlApi> sourcesService;

  /**
   * Creates every app-wide provider without building any binding. A switching provider reads
   * sibling fields only when its get() runs, and the constructor calls no get(), so the order of
   * assignments does not change which object is built.
   */
  public AppComponentImpl(ApplicationContextModule applicationModuleParam,
      ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
    this.applicationModule = applicationModuleParam;
    // Scoped bindings are wrapped in a double-checked provider unless already wrapped
    Provider rssDatabaseSource = new AppSwitchingProvider<>(this, 2);
    // DoubleCheck.provider caches the first get() result. Id 2 therefore runs once, and later
    // requests receive the same RssDatabase.
    this.rssDatabase = DoubleCheck.provider(rssDatabaseSource);
    Provider subscriptionDaoSource = new AppSwitchingProvider<>(this, 1);
    this.subscriptionDao = DoubleCheck.provider(subscriptionDaoSource);
    Provider categoryDaoSource = new AppSwitchingProvider<>(this, 3);
    this.categoryDao = DoubleCheck.provider(categoryDaoSource);
    Provider tagDaoSource = new AppSwitchingProvider<>(this, 4);
    this.tagDao = DoubleCheck.provider(tagDaoSource);
    Provider folderDaoSource = new AppSwitchingProvider<>(this, 5);
    this.folderDao = DoubleCheck.provider(folderDaoSource);
    Provider newsRepositorySource = new AppSwitchingProvider<>(this, 6);
    this.newsRepository = DoubleCheck.provider(newsRepositorySource);
    Provider defaultPreferencesSource = new AppSwitchingProvider<>(this, 7);
    this.defaultPreferences = DoubleCheck.provider(defaultPreferencesSource);
    Provider moshiSource = new AppSwitchingProvider<>(this, 8);
    this.moshi = DoubleCheck.provider(moshiSource);
    Provider eventsPreferencesSource = new AppSwitchingProvider<>(this, 9);
    this.eventsPreferences = DoubleCheck.provider(eventsPreferencesSource);
    // The auth chain is registered in dependency order: basic_auth preferences (15), AuthStorage
    // (14), AuthInterceptor (13), OkHttpClient (12), Retrofit (11) and RecommendedFeedApi (10).
    // Asking for 10 builds the other five in reverse.
    Provider authPreferencesSource = new AppSwitchingProvider<>(this, 15);
    this.authPreferences = DoubleCheck.provider(authPreferencesSource);
    Provider authStorageSource = new AppSwitchingProvider<>(this, 14);
    this.authStorage = DoubleCheck.provider(authStorageSource);
    Provider authInterceptorSource = new AppSwitchingProvider<>(this, 13);
    this.authInterceptor = DoubleCheck.provider(authInterceptorSource);
    Provider okHttpClientSource = new AppSwitchingProvider<>(this, 12);
    this.okHttpClient = DoubleCheck.provider(okHttpClientSource);
    Provider retrofitSource = new AppSwitchingProvider<>(this, 11);
    this.retrofit = DoubleCheck.provider(retrofitSource);
    Provider feedServiceSource = new AppSwitchingProvider<>(this, 10);
    this.feedService = DoubleCheck.provider(feedServiceSource);
    Provider assistantServiceSource = new AppSwitchingProvider<>(this, 16);
    this.assistantService = DoubleCheck.provider(assistantServiceSource);
    // The process observer is id 0 and is registered after its dependencies. When injectApp asks
    // for it, it builds the database object and the whole shared network chain.
    Provider processLifecycleObserverSource = new AppSwitchingProvider<>(this, 0);
    this.processLifecycleObserver = DoubleCheck.provider(processLifecycleObserverSource);
    Provider articleDaoSource = new AppSwitchingProvider<>(this, 18);
    this.articleDao = DoubleCheck.provider(articleDaoSource);
    Provider syncDaoSource = new AppSwitchingProvider<>(this, 19);
    this.syncDao = DoubleCheck.provider(syncDaoSource);
    // Worker factory providers 17, 20, 21, 24 and 25 are stored bare. Each WorkManager request
    // through the map gets a new factory.
    this.articleDeletionWorkerProvider = new AppSwitchingProvider<>(this, 17);
    this.dailyBackupWorkerProvider = new AppSwitchingProvider<>(this, 20);
    Provider highlightDaoSource = new AppSwitchingProvider<>(this, 22);
    this.highlightDao = DoubleCheck.provider(highlightDaoSource);
    Provider notificationDaoSource = new AppSwitchingProvider<>(this, 23);
    this.notificationDao = DoubleCheck.provider(notificationDaoSource);
    this.dailyJobsWorkerProvider = new AppSwitchingProvider<>(this, 21);
    this.dataSyncWorkerProvider = new AppSwitchingProvider<>(this, 24);
    this.syncWorkerProvider = new AppSwitchingProvider<>(this, 25);
    Provider savedArticleDaoSource = new AppSwitchingProvider<>(this, 27);
    this.savedArticleDao = DoubleCheck.provider(savedArticleDaoSource);
    Provider blockedArticleDaoSource = new AppSwitchingProvider<>(this, 28);
    this.blockedArticleDao = DoubleCheck.provider(blockedArticleDaoSource);
    Provider interceptingRetrofitSource = new AppSwitchingProvider<>(this, 30);
    this.interceptingRetrofit = DoubleCheck.provider(interceptingRetrofitSource);
    Provider cloudServiceSource = new AppSwitchingProvider<>(this, 29);
    this.cloudService = DoubleCheck.provider(cloudServiceSource);
    // ContentApi (31) comes from this separate Retrofit (32), not from the shared one, so its
    // responses are decoded by that Retrofit's own converter.
    vf.a_2 htmlRetrofitSource = new AppSwitchingProvider<>(this, 32);
    this.htmlRetrofit = DoubleCheck.provider(htmlRetrofitSource);
    Provider podcastServiceSource = new AppSwitchingProvider<>(this, 31);
    this.podcastService = DoubleCheck.provider(podcastServiceSource);
    Provider feedRepositorySource = new AppSwitchingProvider<>(this, 26);
    this.feedRepository = DoubleCheck.provider(feedRepositorySource);
    vf.a_2 preferencesStoreSource = new AppSwitchingProvider<>(this, 33);
    this.preferencesStore = DoubleCheck.provider(preferencesStoreSource);
    Provider readDaoSource = new AppSwitchingProvider<>(this, 34);
    this.readDao = DoubleCheck.provider(readDaoSource);
    Provider statsDaoSource = new AppSwitchingProvider<>(this, 35);
    this.statsDao = DoubleCheck.provider(statsDaoSource);
    // The wrapper matters most here. SimpleCache allows only one instance per cache folder, and a
    // second SimpleCache on the same folder fails, so id 38 must run at most once.
    vf.a_2 cacheStoreSource = new AppSwitchingProvider<>(this, 38);
    this.cacheStore = DoubleCheck.provider(cacheStoreSource);
    vf.a_2 dataSourceFactorySource = new AppSwitchingProvider<>(this, 39);
    this.dataSourceFactory = DoubleCheck.provider(dataSourceFactorySource);
    // appComponent is this same object, so these providers behave exactly like the ones created
    // with this above.
    vf.a_2 cacheDataSourceFactorySource = new AppSwitchingProvider<>(appComponent, 37);
    this.cacheDataSourceFactory = DoubleCheck.provider(cacheDataSourceFactorySource);
    Provider podcastRepositorySource = new AppSwitchingProvider<>(appComponent, 36);
    this.podcastRepository = DoubleCheck.provider(podcastRepositorySource);
    Provider rssParserSource = new AppSwitchingProvider<>(appComponent, 43);
    this.rssParser = DoubleCheck.provider(rssParserSource);
    Provider rssParserAdapterSource = new AppSwitchingProvider<>(appComponent, 42);
    this.rssParserAdapter = DoubleCheck.provider(rssParserAdapterSource);
    vf.a_2 rssRetrofitSource = new AppSwitchingProvider<>(appComponent, 41);
    this.rssRetrofit = DoubleCheck.provider(rssRetrofitSource);
    Provider syncApiServiceSource = new AppSwitchingProvider<>(appComponent, 40);
    this.syncApiService = DoubleCheck.provider(syncApiServiceSource);
    Provider accountServiceSource = new AppSwitchingProvider<>(appComponent, 44);
    this.accountService = DoubleCheck.provider(accountServiceSource);
    vf.a_2 sourcesRetrofitSource = new AppSwitchingProvider<>(appComponent, 46);
    this.sourcesRetrofit = DoubleCheck.provider(sourcesRetrofitSource);
    Provider sourcesServiceSource = new AppSwitchingProvider<>(appComponent, 45);
    this.sourcesService = DoubleCheck.provider(sourcesServiceSource);
  }

  /**
   * Widget receivers and providers each get a new WidgetConfigurationStore from
   * createStatusHelper. All of these stores use the one default SharedPreferences and the one
   * Moshi.
   */
  @Override
  public void injectClickReceiver(WidgetRefreshClickReceiver receiver) {
    receiver.prefsHelper = createStatusHelper();
  }

  /**
   * The receiver gets the shared ArticleDao and the default preferences. Both are scoped, so the
   * receiver works on the same objects as the rest of the app.
   */
  @Override
  public void inject(QuickActionReceiver receiver) {
    receiver.articleDao = articleDao.get();
    receiver.prefs = defaultPreferences.get();
  }

  /**
   * Returns a new builder on each call. The caller must pass its Service through service(...)
   * before build(), or build() throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(appComponent, null);
  }

  /**
   * Fills the App's members: the scoped ProcessLifeCycleObserver, the default preferences and a
   * worker factory. Getting the observer first forces the database object and the shared network
   * chain to be built (see id 0).
   */
  @Override
  public void injectApp(App app) {
    app.processLifeCycleObserver = processLifecycleObserver.get();
    app.preferences = defaultPreferences.get();
    vf.a_2<Object> articleDeletionWorker = this.articleDeletionWorkerProvider;
    Provider<Object> dailyBackupWorker = this.dailyBackupWorkerProvider;
    vf.a_2<Object> dailyJobsWorker = dailyJobsWorkerProvider;
    vf.a_2<Object> dataSyncWorker = dataSyncWorkerProvider;
    vf.a_2<Object> syncWorker = syncWorkerProvider;
    f9.s_2.c("com.dradedex.mrga.feature.deletion.ArticleDeletionWorker", articleDeletionWorker);
    f9.s_2.c("com.dradedex.mrga.feature.backuprestore.DailyBackupWorker", dailyBackupWorker);
    // These three checks run before the map is built. A null provider fails here with its worker's
    // class name as the exception message.
    Objects.requireNonNull(dailyJobsWorker, "com.dradedex.mrga.feature.deletion.DailyJobsWorker");
    Objects.requireNonNull(dataSyncWorker, "com.dradedex.mrga.sync.DataSyncWorker");
    Objects.requireNonNull(syncWorker, "com.dradedex.mrga.sync.SyncWorker");
    // HiltWorkerFactory looks workers up by their fully qualified class name, so each key must
    // match the worker class name exactly. ImmutableMap.of throws on a repeated key, and a worker
    // whose name is absent is not found in this map.
    Map<String, Provider<Object>> workerFactories = (Map) ImmutableMap.of(
        "com.dradedex.mrga.feature.deletion.ArticleDeletionWorker", articleDeletionWorker,
        "com.dradedex.mrga.feature.backuprestore.DailyBackupWorker", dailyBackupWorker,
        "com.dradedex.mrga.feature.deletion.DailyJobsWorker", dailyJobsWorker, "com.dradedex.mrga.sync.DataSyncWorker", dataSyncWorker,
        "com.dradedex.mrga.sync.SyncWorker", syncWorker);
    app.workerFactory = new HiltWorkerFactory((Map) workerFactories);
  }

  @Override
  public void injectStack(FeedWidgetStackProvider provider) {
    provider.prefsHelper = createStatusHelper();
  }

  @Override
  public void injectWidgetPinReceiver(WidgetPinReceiver receiver) {
    receiver.configurationStore = createStatusHelper();
  }

  @Override
  public void inject(SyncAlarmReceiver receiver) {
    receiver.defaultPreferences = defaultPreferences.get();
  }

  /**
   * Gets the shared Downloader and FeedItemDao. Any article the receiver saves goes through the
   * same DAO instance that the saved-article screens use.
   */
  @Override
  public void inject(CustomTabActionReceiver receiver) {
    receiver.helper = feedRepository.get();
    receiver.dataSource = savedArticleDao.get();
  }

  @Override
  public void injectGrid(FeedWidgetGridProvider provider) {
    provider.prefsHelper = createStatusHelper();
  }

  @Override
  public void injectFlipper(FeedWidgetFlipperProvider provider) {
    provider.prefsHelper = createStatusHelper();
  }

  @Override
  public void injectList(FeedWidgetListProvider provider) {
    provider.prefsHelper = createStatusHelper();
  }

  /**
   * Returns a new builder on each call. Building it needs no input, and each build() creates a new
   * retained component with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(appComponent, null);
  }

  /**
   * Not scoped: each call builds a new WidgetConfigurationStore. Every store gets the same default
   * SharedPreferences and the same Moshi instance, so stores from separate calls read and write
   * the same preference file.
   */
  public final WidgetConfigurationStore createStatusHelper() {
    return new WidgetConfigurationStore(defaultPreferences.get(), moshi.get());
  }

  /**
   * Builds one app-wide binding, chosen by id 0 to 46, when get() is called. It asks the
   * component's other providers for dependencies at that moment, so dependencies are resolved
   * lazily and, through their DoubleCheck wrappers, each is built once.
   */
  public static final class AppSwitchingProvider<T> implements vf.a_2<T> {
    public final AppComponentImpl appComponent;

    public final int id;

    public AppSwitchingProvider(AppComponentImpl appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Each case builds only its own binding. For example, id 10 asks for the Retrofit of id 11,
      // which asks for the client of id 12, which asks for the interceptor of id 13, down to the
      // basic_auth preferences of id 15.
      switch (id) {
        // The observer takes the subscription, category, tag and folder DAOs, the asset reader, a
        // new WidgetConfigurationStore, both the default and the events preferences, two APIs and
        // the context. Resolving it builds the database object and the shared Retrofit chain.
        case 0:
          {
            AppComponentImpl component = appComponent;
            CategoryDao2 subscriptionDao = component.subscriptionDao.get();
            CategoryDao categoryDao = component.categoryDao.get();
            TagDao tagDao = component.tagDao.get();
            FeedCategoryMappingDao folderDao = component.folderDao.get();
            AssetReader newsRepository = component.newsRepository.get();
            WidgetConfigurationStore statusHelper = component.createStatusHelper();
            SharedPreferences preferences = component.defaultPreferences.get();
            SharedPreferences eventsPreferences = component.eventsPreferences.get();
            RecommendedFeedApi feedService = component.feedService.get();
            AssistantApi assistantService = component.assistantService.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
            return (T) new ProcessLifeCycleObserver(subscriptionDao, categoryDao, tagDao, folderDao, newsRepository,
                statusHelper, preferences, eventsPreferences, feedService, assistantService, context);
          }
        // The DAO cases all follow this pattern: fetch the single RssDatabase and ask it for one
        // DAO. A null DAO throws NullPointerException with the shown message, so DoubleCheck never
        // caches a null.
        case 1:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            CategoryDao2 subscriptionDao = database.categoryDao2();
            Objects.requireNonNull(subscriptionDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) subscriptionDao;
          }
        // Builds or reuses the Room database. The static RssDatabase.instance is consulted first,
        // so a database already stored there is returned without building a second one.
        case 2:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            RssDatabase.Companion companion = RssDatabase.Companion;
            // The static field is read outside the lock first so that the common case, where the
            // database already exists, does not synchronize at all.
            RssDatabase instance = RssDatabase.instance;
            // Single database instance, built once under the companion lock
            if (instance == null) {
              // The field is read again inside the lock because another thread may have built the
              // database between the first check and taking the companion's monitor. Without the
              // second check, two threads could each build a database.
              synchronized (companion) {
                instance = RssDatabase.instance;
                if (instance == null) {
                  // Uses the application context, so the database never holds on to a
                  // shorter-lived context. The database file is named RssDb.
                  RoomDatabase.Builder<RssDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), RssDatabase.class, "RssDb");
                  // Room runs these migrations in sequence along the upgrade path from the stored
                  // schema version to the current one.
                  builder.addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND, DatabaseMigrations.THIRD,
                      DatabaseMigrations.FOURTH, DatabaseMigrations.FIFTH, DatabaseMigrations.SIXTH,
                      DatabaseMigrations.SEVENTH, DatabaseMigrations.EIGHTH);
                  // If no chain of the added migrations reaches the current version, Room drops
                  // and recreates the tables instead of throwing. The stored data is lost in that
                  // case.
                  builder.fallbackToDestructiveMigration();
                  // The same object is stored in the static field and returned. Room only creates
                  // the database object here and opens the file on first use.
                  instance = RssDatabase.instance = (RssDatabase) builder.build();
                }
              }
            }
            return (T) instance;
          }
        case 3:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            CategoryDao categoryDao = database.categoryDao();
            Objects.requireNonNull(categoryDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) categoryDao;
          }
        case 4:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            TagDao tagDao = database.tagDao();
            Objects.requireNonNull(tagDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) tagDao;
          }
        case 5:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            FeedCategoryMappingDao folderDao = database.feedCategoryMappingDao();
            Objects.requireNonNull(folderDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) folderDao;
          }
        case 6:
          {
            // Builds the AssetFileReader over the application context. It is scoped through
            // newsRepository, so every consumer reads through the same object.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            AppModule module = AppModule.INSTANCE;
            return (T) new AssetFileReader(context);
          }
        case 7:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            // The default preferences file for this package. The same file is wrapped later by
            // RxSharedPreferences at id 33.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return (T) sharedPreferences;
          }
        case 8:
          {
            AppModule module = AppModule.INSTANCE;
            Moshi.Builder builder = new Moshi.Builder();
            // Date fields are read and written as RFC 3339 strings. nullSafe() makes a JSON null
            // read as a null Date, and a null Date write as JSON null, instead of reaching the
            // adapter.
            JsonAdapter<Date> dateAdapter = new Rfc3339DateJsonAdapter().nullSafe();
            builder.add(Date.class, dateAdapter);
            return (T) builder.build();
          }
        case 9:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the events file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("events", 0);
            return (T) sharedPreferences;
          }
        case 10:
          {
            // RecommendedFeedApi, AssistantApi (16) and SearchApi (44) are all created from this
            // one shared Retrofit, so they share its client, converter and call adapter.
            Retrofit retrofit = appComponent.retrofit.get();
            AppModule module = AppModule.INSTANCE;
            RecommendedFeedApi feedApi = retrofit.create(RecommendedFeedApi.class);
            Objects.requireNonNull(feedApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) feedApi;
          }
        // Builds the shared Retrofit. Its client comes from id 12, so every request made through
        // it passes the header and auth interceptors.
        case 11:
          {
            AppComponentImpl component = appComponent;
            Moshi moshi = component.moshi.get();
            ke.a_2 okHttpClient = re.a_2.a(component.okHttpClient);
            AppModule module = AppModule.INSTANCE;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client((OkHttpClient) okHttpClient.get());
            // Retrofit.Builder.build() throws without a base URL. Any relative endpoint path
            // resolves against this host.
            builder.baseUrl("https://localhost/");
            zi.a_2 converterFactory = new zi.a_2(moshi, false, false, false);
            builder.addConverterFactory(converterFactory);
            yi.g_2 callAdapterFactory = yi.g_2.b();
            builder.addCallAdapterFactory(callAdapterFactory);
            return (T) builder.build();
          }
        // Builds the shared client. OkHttp runs application interceptors in the order they were
        // added, so ApiHeadersInterceptor handles each request before AuthInterceptor does.
        case 12:
          {
            AppComponentImpl component = appComponent;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
            AuthInterceptor authInterceptor = component.authInterceptor.get();
            AppModule module = AppModule.INSTANCE;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new ApiHeadersInterceptor());
            builder.addInterceptor(authInterceptor);
            // Both the read and the write timeout use AppModule.TIMEOUT, converted to
            // milliseconds; the connect timeout keeps OkHttp's default. For example, a 30-second
            // Duration gives 30000 ms for each.
            Duration timeout = AppModule.TIMEOUT;
            long firstTimeoutMillis = timeout.toMillis();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.readTimeout(firstTimeoutMillis, unit);
            long secondTimeoutMillis = timeout.toMillis();
            builder.writeTimeout(secondTimeoutMillis, unit);
            return (T) builder.build();
          }
        case 13:
          {
            // AuthStorage is passed as the AuthHeaderSource that AuthInterceptor reads. The
            // interceptor therefore works from whatever AuthStorage holds at request time.
            AuthHeaderSource credentialStore = appComponent.authStorage.get();
            return (T) new AuthInterceptor(credentialStore);
          }
        case 14:
          {
            SharedPreferences preferences = appComponent.authPreferences.get();
            return (T) new AuthStorage(preferences);
          }
        case 15:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            // Mode 0 is Context.MODE_PRIVATE. This file is the only store behind AuthStorage (id
            // 14).
            SharedPreferences sharedPreferences = context.getSharedPreferences("basic_auth", 0);
            return (T) sharedPreferences;
          }
        case 16:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            AppModule module = AppModule.INSTANCE;
            AssistantApi assistantApi = retrofit.create(AssistantApi.class);
            Objects.requireNonNull(assistantApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) assistantApi;
          }
        // Worker factory cases 17, 20, 21, 24 and 25 return a new factory bound to this component.
        // Their providers are not DoubleCheck-wrapped, so each get() makes another one.
        case 17:
          return (T) new ArticleDeletionWorkerFactory(appComponent);
        case 18:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            ArticleDao articleDao = database.articleDao();
            Objects.requireNonNull(articleDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) articleDao;
          }
        case 19:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            KeyedListDao syncDao = database.keyedListDao();
            Objects.requireNonNull(syncDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) syncDao;
          }
        case 20:
          return (T) new DailyBackupWorkerFactory(appComponent);
        case 21:
          return (T) new DailyJobsWorkerFactory(appComponent);
        case 22:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            TagBaseDao highlightDao = database.tagBaseDao();
            Objects.requireNonNull(highlightDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) highlightDao;
          }
        case 23:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            BlockedArticleBaseDao notificationDao = database.blockedArticleBaseDao();
            Objects.requireNonNull(notificationDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) notificationDao;
          }
        case 24:
          return (T) new DataSyncWorkerFactory(appComponent);
        case 25:
          return (T) new SyncWorkerFactory(appComponent);
        // The Downloader takes the default preferences, the context, the FeedItem, Article,
        // ArticleTagMapping and TagBase DAOs, ArticleApi and ContentApi. It is scoped, and the
        // receiver, several services and several view models share it.
        case 26:
          {
            AppComponentImpl component = appComponent;
            return (T) new Downloader(component.defaultPreferences.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule),
                component.savedArticleDao.get(), component.articleDao.get(), component.blockedArticleDao.get(),
                component.highlightDao.get(), component.cloudService.get(), component.podcastService.get());
          }
        case 27:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            FeedItemDao savedArticleDao = database.feedItemDao();
            Objects.requireNonNull(savedArticleDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) savedArticleDao;
          }
        case 28:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            ArticleTagMappingDao blockedArticleDao = database.articleTagMappingDao();
            Objects.requireNonNull(blockedArticleDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) blockedArticleDao;
          }
        // ArticleApi is created from the intercepting Retrofit of id 30. Its calls therefore pass
        // through ArticleMetadataInterceptor in addition to the shared interceptors.
        case 29:
          {
            ke.a_2 retrofit = re.a_2.a(appComponent.interceptingRetrofit);
            AppModule module = AppModule.INSTANCE;
            ArticleApi articleApi = ((Retrofit) retrofit.get()).create(ArticleApi.class);
            Objects.requireNonNull(articleApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) articleApi;
          }
        case 30:
          {
            AppComponentImpl component = appComponent;
            Moshi moshi = component.moshi.get();
            ke.a_2 okHttpClientLazy = re.a_2.a(component.okHttpClient);
            AppModule module = AppModule.INSTANCE;
            OkHttpClient baseClient = (OkHttpClient) okHttpClientLazy.get();
            // Copy of the shared client with one extra interceptor
            OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
            // newBuilder() keeps the base client's interceptors, timeouts, connection pool and
            // dispatcher. ArticleMetadataInterceptor runs after ApiHeadersInterceptor and
            // AuthInterceptor, and the shared client itself stays unchanged.
            clientBuilder.addInterceptor(ArticleMetadataInterceptor.INSTANCE);
            OkHttpClient interceptingClient = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://localhost/");
            builder.client(interceptingClient);
            // Unlike id 11, this Retrofit uses MoshiConverterFactory and
            // RxJava3CallAdapterFactory. This fixes how ArticleApi responses are decoded and
            // returned.
            MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
            builder.addConverterFactory(converterFactory);
            RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
            builder.addCallAdapterFactory(callAdapterFactory);
            return (T) builder.build();
          }
        case 31:
          {
            ke.a_2 retrofit = re.a_2.a(appComponent.htmlRetrofit);
            AppModule module = AppModule.INSTANCE;
            // ContentApi comes from the Retrofit of id 32, whose only converter is the one added
            // there. Changing that converter changes how every ContentApi response is decoded.
            ContentApi contentApi = ((Retrofit) retrofit.get()).create(ContentApi.class);
            Objects.requireNonNull(contentApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) contentApi;
          }
        // Builds a Retrofit over the shared client with its own converter and call adapter. It is
        // used only by ContentApi.
        case 32:
          {
            ke.a_2 okHttpClient = re.a_2.a(appComponent.okHttpClient);
            AppModule module = AppModule.INSTANCE;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client((OkHttpClient) okHttpClient.get());
            builder.baseUrl("https://localhost/");
            aj.k_2 scalarsConverterFactory = new aj.k_2();
            builder.addConverterFactory(scalarsConverterFactory);
            yi.g_2 callAdapterFactory = yi.g_2.b();
            builder.addCallAdapterFactory(callAdapterFactory);
            return (T) builder.build();
          }
        case 33:
          {
            SharedPreferences preferences = appComponent.defaultPreferences.get();
            // Wraps the default preferences. Reactive readers and direct SharedPreferences users
            // see the same stored values.
            return (T) RxSharedPreferences.create(preferences);
          }
        case 34:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            FeedDao readDao = database.feedDao();
            Objects.requireNonNull(readDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) readDao;
          }
        case 35:
          {
            RssDatabase database = appComponent.rssDatabase.get();
            HistoryDao statsDao = database.historyDao();
            Objects.requireNonNull(statsDao, "Cannot return null from a non-@Nullable @Provides method");
            return (T) statsDao;
          }
        // MediaPlayerFactory gets the context, the cache-backed data source factory of id 37 and
        // the FeedItemDao. Media it plays reads through the shared SimpleCache.
        case 36:
          {
            AppComponentImpl component = appComponent;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
            CacheDataSource.Factory cacheDataSourceFactory = component.cacheDataSourceFactory.get();
            FeedItemDao savedArticleDao = component.savedArticleDao.get();
            return (T) new MediaPlayerFactory(context, cacheDataSourceFactory, savedArticleDao);
          }
        // Reads go through the SimpleCache of id 38. On a cache miss, data is fetched through the
        // DefaultDataSourceFactory of id 39 and written into the cache.
        case 37:
          {
            AppComponentImpl component = appComponent;
            Cache cache = component.cacheStore.get();
            DefaultDataSourceFactory defaultDataSourceFactory = component.dataSourceFactory.get();
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.setCache(cache);
            factory.setUpstreamDataSourceFactory(defaultDataSourceFactory);
            return (T) factory;
          }
        // The cache lives in a podcast-cache folder under the app's cache directory. The system
        // may clear that directory when storage runs low.
        case 38:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, "podcast-cache");
            long minimumSize = 5242880L;
            long cacheSize = 5242880L;
            // Cache size is a share of the filesystem size, never below 5 MB
            try {
              String absolutePath = file.getAbsolutePath();
              StatFs statFs = new StatFs(absolutePath);
              // Asks StatFs about the cache folder's filesystem and takes 1/25 of its total size.
              // For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, and
              // 4,096,000,000 / 25 = 163,840,000.
              cacheSize = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 25;
            } catch (IllegalArgumentException ignored) {}
            long boundedSize = ld.i_2.k(cacheSize, 209715200L);
            // Enforces the floor. A boundedSize of 3,000,000 is below 5242880, so finalSize
            // becomes 5242880, while 6,000,000 is kept as is.
            long finalSize = boundedSize >= 5242880L ? boundedSize : minimumSize;
            // The evictor removes the least recently used cached spans once the cache's total size
            // would exceed finalSize.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(finalSize);
            // ExoDatabaseProvider keeps the cache index in an SQLite database belonging to this
            // context.
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
            // SimpleCache locks its folder for as long as the instance is in use. That is why this
            // binding must be built only once, through its DoubleCheck wrapper.
            return (T) new SimpleCache(file, evictor, databaseProvider);
          }
        case 39:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
            // The upstream factory used for cache misses. It creates data sources for the URIs the
            // player requests.
            return (T) new DefaultDataSourceFactory(context);
          }
        case 40:
          {
            ke.a_2 retrofit = re.a_2.a(appComponent.rssRetrofit);
            AppModule module = AppModule.INSTANCE;
            // FeedService is created from the RSS Retrofit of id 41. Its responses are decoded by
            // the RSS converter rather than by Moshi.
            FeedService feedService = ((Retrofit) retrofit.get()).create(FeedService.class);
            Objects.requireNonNull(feedService, "Cannot return null from a non-@Nullable @Provides method");
            return (T) feedService;
          }
        // The RSS Retrofit decodes responses with an RssConverterFactory. That factory wraps the
        // scoped RssParserAdapter (id 42), which wraps the scoped RssParser (id 43).
        case 41:
          {
            AppComponentImpl component = appComponent;
            ke.a_2 okHttpClient = re.a_2.a(component.okHttpClient);
            RssParserAdapter parserAdapter = component.rssParserAdapter.get();
            RssConverterFactory rssConverterFactory = new RssConverterFactory(parserAdapter);
            AppModule module = AppModule.INSTANCE;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client((OkHttpClient) okHttpClient.get());
            builder.baseUrl("https://localhost/");
            builder.addConverterFactory(rssConverterFactory);
            yi.g_2 callAdapterFactory = yi.g_2.b();
            builder.addCallAdapterFactory(callAdapterFactory);
            return (T) builder.build();
          }
        case 42:
          {
            RssParser parser = appComponent.rssParser.get();
            return (T) new RssParserAdapter(parser);
          }
        case 43:
          return (T) new RssParser();
        case 44:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            AppModule module = AppModule.INSTANCE;
            // SearchApi shares the Retrofit of id 11 with the recommended-feed and assistant APIs.
            SearchApi searchApi = retrofit.create(SearchApi.class);
            Objects.requireNonNull(searchApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) searchApi;
          }
        case 45:
          {
            ke.a_2 retrofit = re.a_2.a(appComponent.sourcesRetrofit);
            AppModule module = AppModule.INSTANCE;
            // HtmlApi is created from the Retrofit of id 46, whose only converter is
            // ResponseBodyConverterFactory.
            HtmlApi htmlApi = ((Retrofit) retrofit.get()).create(HtmlApi.class);
            Objects.requireNonNull(htmlApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T) htmlApi;
          }
        case 46:
          {
            ke.a_2 okHttpClient = re.a_2.a(appComponent.okHttpClient);
            AppModule module = AppModule.INSTANCE;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client((OkHttpClient) okHttpClient.get());
            builder.baseUrl("https://localhost/");
            ResponseBodyConverterFactory converterFactory = new ResponseBodyConverterFactory();
            builder.addConverterFactory(converterFactory);
            yi.g_2 callAdapterFactory = yi.g_2.b();
            builder.addCallAdapterFactory(callAdapterFactory);
            return (T) builder.build();
          }
        // An id outside 0 to 46 means a provider was created with a number no case handles. The
        // AssertionError carries that id.
        default:
          {
            int unknownId = id;
            throw new AssertionError(unknownId);
          }
      }
    }
  }

  /**
   * Injects Android services from the app-wide providers. It keeps no per-service state, so
   * injecting two services shares every scoped binding.
   */
  public static final class ServiceCImpl extends ServiceComponentBase {
    public final AppComponentImpl appComponent;

    public ServiceCImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DownloaderService service) {
      // The service gets the scoped Downloader, the same one the receiver and the view models use.
      service.downloader = appComponent.feedRepository.get();
      RssDatabase database = appComponent.rssDatabase.get();
    }

    /**
     * The sync service receives the database itself, the CategoryDao2, BlockedArticleBase, Article
     * and KeyedList DAOs, the FeedService from the RSS Retrofit, the default preferences, and a
     * new WidgetConfigurationStore as its notifier.
     */
    @Override
    public void onSyncRequested(SyncService service) {
      service.database = appComponent.rssDatabase.get();
      service.repository = appComponent.syncApiService.get();
      service.feedDao = appComponent.subscriptionDao.get();
      service.syncStore = appComponent.notificationDao.get();
      service.articleDao = appComponent.articleDao.get();
      service.deletedArticlesDao = appComponent.syncDao.get();
      Downloader downloader = appComponent.feedRepository.get();
      service.defaultPreferences = appComponent.defaultPreferences.get();
      service.notifier = appComponent.createStatusHelper();
    }

    @Override
    public void injectService(AppWidgetService service) {
      // Each injection wraps the shared ArticleDao in a new ArticleDaoQueryHelper, so helpers
      // never carry state from one service instance to the next.
      service.articleDaoQueryHelper = new ArticleDaoQueryHelper(appComponent.articleDao.get());
      service.prefsHelper = appComponent.createStatusHelper();
    }

    @Override
    public void inject(TtsService service) {
      // A new TtsServiceHelper is built per injection over the shared Article and FeedItem DAOs.
      service.ttsServiceHelper = new TtsServiceHelper(appComponent.articleDao.get(), appComponent.savedArticleDao.get());
      service.defaultPreferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(FeedMediaService service) {
      service.defaultPreferences = appComponent.defaultPreferences.get();
      // The media service gets the shared Moshi, the default preferences and both the Article and
      // FeedItem DAOs.
      service.moshi = appComponent.moshi.get();
      service.articleDao = appComponent.articleDao.get();
      service.savedArticleDao = appComponent.savedArticleDao.get();
    }

    @Override
    public void inject(WebServerService service) {
      service.prefs = appComponent.defaultPreferences.get();
      RxSharedPreferences preferencesStore = appComponent.preferencesStore.get();
      service.moshi = appComponent.moshi.get();
      // Each injection builds a new DataBridge over a new ArticleDaoQueryHelper, the shared DAOs
      // and the shared Moshi. The ArticleDao instance inside the helper is the same one passed
      // beside it.
      service.viewModel = new DataBridge(new ArticleDaoQueryHelper(appComponent.articleDao.get()),
          appComponent.categoryDao.get(), appComponent.articleDao.get(), appComponent.tagDao.get(),
          appComponent.savedArticleDao.get(), appComponent.blockedArticleDao.get(), appComponent.moshi.get());
      service.assetReader = appComponent.newsRepository.get();
    }
  }

  /**
   * One per retained activity scope. It owns a single RetainedLifecycleImpl and builds activity
   * components that reach the app-wide bindings through it.
   */
  public static final class ActivityRetainedCImpl extends ActivityComponentBase {
    public final ActivityRetainedCImpl retainedComponent = this;

    public final AppComponentImpl appComponent;

    /**
     * A raw Provider wrapped in DoubleCheck. viewModelLifecycle() and
     * getActivityRetainedLifecycle() therefore cast and return the same RetainedLifecycleImpl
     * object.
     */
    public Provider managerProvider;

    public ActivityRetainedCImpl(AppComponentImpl appComponent,
        ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
      Provider lifecycleSource = new SwitchingProvider<>(appComponent, this, 0);
      this.managerProvider = DoubleCheck.provider(lifecycleSource);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component. Activities recreated
      // under it reach the same retained lifecycle.
      return new ActivityCBuilder(appComponent, retainedComponent, null);
    }

    public ViewModelLifecycle viewModelLifecycle() {
      return (ViewModelLifecycle) managerProvider.get();
    }

    /** The retained lifecycle of the activity (Hilt's entry point asks for it under this name). */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) managerProvider.get();
    }

    /**
     * Returns a new RetainedLifecycleImpl on each get(), whatever id it was given. The DoubleCheck
     * wrapper in the retained constructor is what limits it to one per retained component.
     */
    public static final class SwitchingProvider<T> implements vf.a_2<T> {
      public SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedCImpl retainedComponent, int id) {}

      @Override
      public T get() {
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  /**
   * Built for a view model with that view model's SavedStateHandle. Its providers construct view
   * models from the app-wide bindings.
   */
  public static final class ViewModelCImpl extends ViewComponentBase {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    /**
     * Passed only to FeedListDialogViewModel, FeedPreviewViewModel and SubstackNewslettersVm
     * (cases 10, 12 and 36).
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * View-model providers are not DoubleCheck-wrapped, so each get() constructs a new view model.
     * Keeping one alive across configuration changes is left to the ViewModelStore.
     */
    public vf.a_2<AllHighlightsViewModel> allHighlightsViewModel;

    public vf.a_2<ArticlePreviewViewModel> articlePreviewViewModel;

    public Provider<ArticlesViewModel> articlesViewModel;

    public vf.a_2<AssistantListViewModel> assistantListViewModel;

    public vf.a_2<NorreLorViewModel> norreLorViewModel;

    public vf.a_2<CategoriesViewModel> categoriesViewModel;

    public vf.a_2<CountriesViewModel> countriesViewModel;

    public vf.a_2<CountrySourcesModel> countrySourcesModel;

    public vf.a_2<EditFeedViewModel> editFeedViewModel;

    public vf.a_2<EventSourcesModel> eventSourcesModel;

    public vf.a_2<FeedListDialogViewModel> feedListDialogViewModel;

    public vf.a_2<FeedListViewModel> feedListViewModel;

    public Provider<FeedPreviewViewModel> feedPreviewViewModel;

    public vf.a_2<FeedViewModel> feedViewModel;

    public vf.a_2<GNewsLangRegionViewModel> gNewsLangRegionViewModel;

    public vf.a_2<GNewsTopicViewModel> gNewsTopicViewModel;

    public vf.a_2<LanguageSelectionViewModel> languageSelectionViewModel;

    public Provider<MainViewModel> mainViewModel;

    public vf.a_2<ManageCategoriesViewModel> manageCategoriesViewModel;

    public vf.a_2<ManageSubscriptionsViewModel> manageSubscriptionsViewModel;

    public vf.a_2<ManageTagsViewModel> manageTagsViewModel;

    public vf.a_2<MarkAllReadViewModel> markAllReadViewModel;

    public vf.a_2<NotificationSettingsViewModel> notificationSettingsViewModel;

    public Provider<OpmlImportViewModel> opmlImportViewModel;

    public vf.a_2<ReaderViewModel> readerViewModel;

    public vf.a_2<RecommendedCategoriesViewModel> recommendedCategoriesViewModel;

    public vf.a_2<BelbeRiaViewModel> belbeRiaViewModel;

    public vf.a_2<RedditAssistantVm> redditAssistantVm;

    public vf.a_2<SavedArticleDetailsViewModel> savedArticleDetailsViewModel;

    public vf.a_2<SavedArticleTagsModel> savedArticleTagsModel;

    public vf.a_2<SavedArticlesViewModel> savedArticlesViewModel;

    public Provider<SearchFeedsViewModel> searchFeedsViewModel;

    public vf.a_2<SearchFilterSelectionViewModel> searchFilterSelectionViewModel;

    public Provider<SearchViewModel> searchViewModel;

    public vf.a_2<SingleFeedViewModel> singleFeedViewModel;

    public vf.a_2<SubstackCategoriesVm> substackCategoriesVm;

    public vf.a_2<SubstackNewslettersVm> substackNewslettersVm;

    public vf.a_2<TagsViewModel> tagsViewModel;

    public Provider<UrlCheckerViewModel> urlCheckerViewModel;

    public vf.a_2<WebViewViewModel> webViewViewModel;

    public Provider<FeedInfoViewModel> feedInfoViewModel;

    public ViewModelCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        SavedStateHandle savedStateHandle, ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      // The ids 0 to 40 must match the switch cases in ViewModelSwitchingProvider. A mismatched
      // number builds the wrong view model under this field's name.
      this.allHighlightsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 0);
      this.articlePreviewViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 1);
      this.articlesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 2);
      this.assistantListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 3);
      this.norreLorViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 4);
      this.categoriesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 5);
      this.countriesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 6);
      this.countrySourcesModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 7);
      this.editFeedViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 8);
      this.eventSourcesModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 9);
      this.feedListDialogViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 10);
      this.feedListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 11);
      this.feedPreviewViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 12);
      this.feedViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 13);
      this.gNewsLangRegionViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 14);
      this.gNewsTopicViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 15);
      this.languageSelectionViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 16);
      this.mainViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 17);
      this.manageCategoriesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 18);
      this.manageSubscriptionsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 19);
      this.manageTagsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 20);
      this.markAllReadViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 21);
      this.notificationSettingsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 22);
      this.opmlImportViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 23);
      this.readerViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 24);
      this.recommendedCategoriesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 25);
      this.belbeRiaViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 26);
      this.redditAssistantVm = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 27);
      this.savedArticleDetailsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 28);
      this.savedArticleTagsModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 29);
      this.savedArticlesViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 30);
      this.searchFeedsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 31);
      this.searchFilterSelectionViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 32);
      this.searchViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 33);
      this.singleFeedViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 34);
      this.substackCategoriesVm = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 35);
      this.substackNewslettersVm = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 36);
      this.tagsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 37);
      this.urlCheckerViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 38);
      this.webViewViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 39);
      this.feedInfoViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, this, 40);
    }

    /**
     * Hilt's factory looks up the requested view model by its fully qualified class name here and
     * calls that provider's get(). ImmutableMap.Builder.build() throws if a name is put twice, and
     * the map ends with 41 entries, one per provider field.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(40);
      builder.put("com.dradedex.mrga.feature.highlights.all.AllHighlightsViewModel", allHighlightsViewModel);
      builder.put("com.dradedex.mrga.feature.preview.ArticlePreviewViewModel", articlePreviewViewModel);
      builder.put("com.dradedex.mrga.feature.feed.articles.ArticlesViewModel", articlesViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.list.AssistantListViewModel", assistantListViewModel);
      builder.put("com.dradedex.mrga.feature.norrelor.NorreLorViewModel", norreLorViewModel);
      builder.put("com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel", categoriesViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesViewModel", countriesViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesModel", countrySourcesModel);
      builder.put("com.dradedex.mrga.feature.editfeed.EditFeedViewModel", editFeedViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.events.sources.EventSourcesModel", eventSourcesModel);
      builder.put("com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel", feedListDialogViewModel);
      builder.put("com.dradedex.mrga.feature.widget.configuration.FeedListViewModel", feedListViewModel);
      builder.put("com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel", feedPreviewViewModel);
      builder.put("com.dradedex.mrga.feature.feed.FeedViewModel", feedViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel", gNewsLangRegionViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicViewModel", gNewsTopicViewModel);
      builder.put("com.dradedex.mrga.feature.language.LanguageSelectionViewModel", languageSelectionViewModel);
      builder.put("com.dradedex.mrga.feature.main.MainViewModel", mainViewModel);
      builder.put("com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel", manageCategoriesViewModel);
      builder.put("com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel", manageSubscriptionsViewModel);
      builder.put("com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel", manageTagsViewModel);
      builder.put("com.dradedex.mrga.feature.allread.MarkAllReadViewModel", markAllReadViewModel);
      builder.put("com.dradedex.mrga.feature.notifications.NotificationSettingsViewModel", notificationSettingsViewModel);
      builder.put("com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel", opmlImportViewModel);
      builder.put("com.dradedex.mrga.feature.reader.ReaderViewModel", readerViewModel);
      builder.put("com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesViewModel", recommendedCategoriesViewModel);
      builder.put("com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel", belbeRiaViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.reddit.RedditAssistantVm", redditAssistantVm);
      builder.put("com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel", savedArticleDetailsViewModel);
      builder.put("com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel", savedArticleTagsModel);
      builder.put("com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel", savedArticlesViewModel);
      builder.put("com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel", searchFeedsViewModel);
      builder.put("com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel", searchFilterSelectionViewModel);
      builder.put("com.dradedex.mrga.feature.search.SearchViewModel", searchViewModel);
      builder.put("com.dradedex.mrga.feature.singlefeed.SingleFeedViewModel", singleFeedViewModel);
      builder.put("com.dradedex.mrga.feature.assistant.substack.SubstackCategoriesVm", substackCategoriesVm);
      builder.put("com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersVm", substackNewslettersVm);
      builder.put("com.dradedex.mrga.feature.tag.TagsViewModel", tagsViewModel);
      builder.put("com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel", urlCheckerViewModel);
      builder.put("com.dradedex.mrga.feature.webview.WebViewViewModel", webViewViewModel);
      builder.put("com.dradedex.mrga.feature.editfeed.FeedInfoViewModel", feedInfoViewModel);
      return builder.build();
    }

    /**
     * Builds a new HistoryRepository per call over the shared HistoryDao. It is used by the
     * ArticlePreviewViewModel, SavedArticleDetailsViewModel and WebViewViewModel cases.
     */
    public final HistoryRepository createLocalStore() {
      return new HistoryRepository(appComponent.statsDao.get());
    }

    /**
     * Builds one view model, chosen by id 0 to 40. It reads app-wide providers through the owning
     * ViewModelCImpl, which also supplies that view model's SavedStateHandle.
     */
    public static final class ViewModelSwitchingProvider<T> implements vf.a_2<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public ViewModelSwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedCImpl retainedComponent, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Built from readDao, which holds the FeedDao. Each get() makes a new view model
              // over the same scoped DAO.
              return (T) new AllHighlightsViewModel(owner.appComponent.readDao.get());
            }
          case 1:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Besides the ArticleDao, this case gets a new HistoryRepository and the scoped
              // MediaPlayerFactory. Playback therefore shares the single media cache.
              return (T) new ArticlePreviewViewModel(owner.appComponent.articleDao.get(), owner.createLocalStore(),
                  owner.appComponent.podcastRepository.get());
            }
          case 2:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Gets the ArticleDao twice: once directly and once inside a new
              // ArticleDaoQueryHelper. Both refer to the same scoped DAO, alongside the
              // Downloader, KeyedListDao, MediaPlayerFactory and default preferences.
              return (T) new ArticlesViewModel(owner.appComponent.articleDao.get(), owner.appComponent.feedRepository.get(),
                  new ArticleDaoQueryHelper(owner.appComponent.articleDao.get()), owner.appComponent.syncDao.get(),
                  owner.appComponent.podcastRepository.get(), owner.appComponent.defaultPreferences.get());
            }
          case 3:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Reads from the events preferences, not the default file, together with the shared
              // Moshi and asset reader.
              return (T) new AssistantListViewModel(owner.appComponent.eventsPreferences.get(),
                  owner.appComponent.moshi.get(), owner.appComponent.newsRepository.get());
            }
          case 4:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new NorreLorViewModel(owner.appComponent.notificationDao.get());
            }
          case 5:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new CategoriesViewModel(owner.appComponent.categoryDao.get(),
                  owner.appComponent.subscriptionDao.get(), owner.appComponent.folderDao.get());
            }
          case 6:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new CountriesViewModel(owner.appComponent.newsRepository.get());
            }
          case 7:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new CountrySourcesModel(owner.appComponent.newsRepository.get());
            }
          case 8:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new EditFeedViewModel(owner.appComponent.subscriptionDao.get(),
                  owner.appComponent.categoryDao.get(), owner.appComponent.folderDao.get());
            }
          case 9:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new EventSourcesModel(owner.appComponent.eventsPreferences.get(), owner.appComponent.moshi.get());
            }
          case 10:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // The SavedStateHandle is the one given to ViewModelCBuilder for this view model, so
              // its saved arguments belong to this instance only.
              return (T) new FeedListDialogViewModel(owner.savedStateHandle, owner.appComponent.subscriptionDao.get());
            }
          case 11:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new FeedListViewModel(owner.appComponent.subscriptionDao.get(),
                  owner.appComponent.categoryDao.get(), owner.appComponent.createStatusHelper());
            }
          case 12:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // FeedService comes from the RSS Retrofit, so this preview's network results are
              // decoded by the RSS converter. The handle carries this view model's saved state.
              return (T) new FeedPreviewViewModel(owner.appComponent.syncApiService.get(), owner.savedStateHandle);
            }
          case 13:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new FeedViewModel(owner.appComponent.categoryDao.get(), owner.appComponent.articleDao.get(),
                  owner.appComponent.folderDao.get(), owner.appComponent.defaultPreferences.get());
            }
          case 14:
            // Takes no dependencies. Each get() still returns a new instance, as with ids 15 and
            // 32.
            return (T) new GNewsLangRegionViewModel();
          case 15:
            return (T) new GNewsTopicViewModel();
          case 16:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new LanguageSelectionViewModel(owner.appComponent.defaultPreferences.get());
            }
          case 17:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // MainViewModel gets the default preferences, Moshi, the scoped MediaPlayerFactory
              // and the Article and FeedItem DAOs.
              return (T) new MainViewModel(owner.appComponent.defaultPreferences.get(), owner.appComponent.moshi.get(),
                  owner.appComponent.podcastRepository.get(), owner.appComponent.articleDao.get(),
                  owner.appComponent.savedArticleDao.get());
            }
          case 18:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new ManageCategoriesViewModel(owner.appComponent.categoryDao.get(),
                  owner.appComponent.subscriptionDao.get(), owner.appComponent.folderDao.get());
            }
          case 19:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new ManageSubscriptionsViewModel(owner.appComponent.subscriptionDao.get(),
                  owner.appComponent.categoryDao.get(), owner.appComponent.folderDao.get());
            }
          case 20:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new ManageTagsViewModel(owner.appComponent.tagDao.get(), owner.appComponent.savedArticleDao.get(),
                  owner.appComponent.blockedArticleDao.get());
            }
          case 21:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new MarkAllReadViewModel(owner.appComponent.articleDao.get());
            }
          case 22:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new NotificationSettingsViewModel(owner.appComponent.subscriptionDao.get());
            }
          case 23:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new OpmlImportViewModel(owner.appComponent.subscriptionDao.get(),
                  owner.appComponent.categoryDao.get(), owner.appComponent.folderDao.get());
            }
          case 24:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new ReaderViewModel(owner.appComponent.feedRepository.get(), owner.appComponent.savedArticleDao.get());
            }
          case 25:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new RecommendedCategoriesViewModel(owner.appComponent.categoryDao.get());
            }
          case 26:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new BelbeRiaViewModel(owner.appComponent.subscriptionDao.get(),
                  owner.appComponent.folderDao.get());
            }
          case 27:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new RedditAssistantVm(owner.appComponent.newsRepository.get());
            }
          case 28:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Takes seven dependencies, including a new HistoryRepository, the FeedDao held in
              // readDao and the shared Downloader.
              return (T) new SavedArticleDetailsViewModel(owner.appComponent.savedArticleDao.get(),
                  owner.appComponent.blockedArticleDao.get(), owner.createLocalStore(),
                  owner.appComponent.podcastRepository.get(), owner.appComponent.readDao.get(),
                  owner.appComponent.defaultPreferences.get(), owner.appComponent.feedRepository.get());
            }
          case 29:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SavedArticleTagsModel(owner.appComponent.tagDao.get(), owner.appComponent.blockedArticleDao.get());
            }
          case 30:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SavedArticlesViewModel(owner.appComponent.savedArticleDao.get(), owner.appComponent.tagDao.get(),
                  owner.appComponent.feedRepository.get(), owner.appComponent.podcastRepository.get());
            }
          case 31:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SearchFeedsViewModel(owner.appComponent.subscriptionDao.get(), owner.appComponent.folderDao.get(),
                  owner.appComponent.accountService.get(), owner.appComponent.categoryDao.get(),
                  owner.appComponent.newsRepository.get());
            }
          case 32:
            return (T) new SearchFilterSelectionViewModel();
          case 33:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SearchViewModel(owner.appComponent.articleDao.get(), owner.appComponent.savedArticleDao.get(),
                  owner.appComponent.subscriptionDao.get(), owner.appComponent.feedRepository.get(),
                  new ArticleDaoQueryHelper(owner.appComponent.articleDao.get()));
            }
          case 34:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SingleFeedViewModel(owner.appComponent.subscriptionDao.get());
            }
          case 35:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new SubstackCategoriesVm(owner.appComponent.newsRepository.get());
            }
          case 36:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Like id 10 and id 12, this view model receives the SavedStateHandle set on its
              // builder.
              return (T) new SubstackNewslettersVm(owner.appComponent.newsRepository.get(), owner.savedStateHandle);
            }
          case 37:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new TagsViewModel(owner.appComponent.tagDao.get(), owner.appComponent.blockedArticleDao.get());
            }
          case 38:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // UrlCheckerViewModel gets HtmlApi from the sources Retrofit and the shared
              // AuthStorage, so it sees the credentials that the auth interceptor reads.
              return (T) new UrlCheckerViewModel(owner.appComponent.sourcesService.get(), owner.appComponent.authStorage.get());
            }
          case 39:
            {
              ViewModelCImpl owner = viewModelCImpl;
              return (T) new WebViewViewModel(owner.appComponent.feedRepository.get(), owner.appComponent.savedArticleDao.get(),
                  owner.createLocalStore());
            }
          case 40:
            {
              ViewModelCImpl owner = viewModelCImpl;
              // Gets the shared authenticating OkHttpClient directly, not a Retrofit service. Its
              // requests still pass the header and auth interceptors.
              return (T) new FeedInfoViewModel(owner.appComponent.okHttpClient.get(), owner.appComponent.authStorage.get());
            }
          // Reached only by an id outside 0 to 40. The AssertionError carries that id.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity. It writes preferences and other members into activity fields, hands out
   * fragment builders, and builds the view-model factory for its activity.
   */
  public static final class ActivityCImpl extends AppComponentBase {
    public final ActivityCImpl activityComponent = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public ActivityCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        Activity activityParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Static so that fragment components can call it with their host activity's component. Each
     * call, like each direct new ActivityFragmentFactory(this) below, makes a new factory bound to
     * that activity component.
     */
    public static LinkManagerFactory createLinkManagerFactory(ActivityCImpl activityComponent) {
      return new ActivityFragmentFactory(activityComponent);
    }

    @Override
    public void inject(MediumAssistActivity activity) {
      // Most injectors below write only the default SharedPreferences field. Every activity
      // receives the same scoped instance.
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectTagsActivity(TagsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(ManageCategoriesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectTtsSettingsActivity(TtsSettingsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectEventSourcesActivity(EventSourcesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      // The link manager factory is created per injection and bound to this activity component,
      // not shared between activities.
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void inject(WidgetCreateActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(SubstackNewslettersActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(MainActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(ManageSubscriptionsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    /**
     * All four widget configuration activities get the same four members: the default preferences,
     * their RxSharedPreferences wrapper, a new WidgetConfigurationStore and the shared Moshi.
     */
    @Override
    public void inject(WidgetConfigurationListActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.prefsHelper = appComponent.createStatusHelper();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void injectPipVideoActivity(PipVideoActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectPinterestActivity(PinterestActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(AccessWebActivity activity) {
      // Gets the default preferences, Moshi and the RxSharedPreferences wrapper over the same
      // file.
      activity.preferences = appComponent.defaultPreferences.get();
      activity.moshi = appComponent.moshi.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(ManageTagsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectCreateFeed(CreateFeedActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectWikipediaActivity(WikipediaActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void injectAllHighlightsActivity(AllHighlightsActivity activity) {
      // Direct and reactive preferences are both backed by the default file, so a write through
      // either is seen by the other.
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(ReaderActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(BackupsListActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    /** The backups list under the name its injector also declares. */
    @Override
    public void onBackupRestored(BackupsListActivity activity) {
      inject(activity);
    }

    @Override
    public void injectOpmlImportActivity(OpmlImportActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void onAddActivity(AddActivity activity) {
      // Sets only the shared default preferences on the add screen.
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectCountriesActivity(CountriesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.moshi = appComponent.moshi.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    /**
     * Sets the GNewsTopicActivity's preferences, its RxSharedPreferences field rxPrefs and the
     * shared Moshi.
     */
    @Override
    public void onTopicPicked(GNewsTopicActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPrefs = appComponent.preferencesStore.get();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void inject(TumblrAssistActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectWordPressAssistActivity(WordPressAssistActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    /**
     * Builds the factory Hilt uses for this activity's view models from the application, a set of
     * the 41 view-model class names and a ViewModelCBuilder tied to this activity's retained
     * component. A new factory object is built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Contexts.getApplication returns the Application reached from the context. A null result
      // fails here with the shown message.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Names 7 to 41 are kept in a separate array and copied in after the first six. Together
      // they must list the same names as getHiltViewModelMap, or a Hilt view model is missed or a
      // name is looked up with no provider behind it.
      String[] remainingKeys = {"com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesViewModel",
          "com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesModel",
          "com.dradedex.mrga.feature.editfeed.EditFeedViewModel",
          "com.dradedex.mrga.feature.assistant.events.sources.EventSourcesModel",
          "com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel",
          "com.dradedex.mrga.feature.widget.configuration.FeedListViewModel",
          "com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel",
          "com.dradedex.mrga.feature.feed.FeedViewModel",
          "com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel",
          "com.dradedex.mrga.feature.assistant.googlenews.topic.GNewsTopicViewModel",
          "com.dradedex.mrga.feature.language.LanguageSelectionViewModel",
          "com.dradedex.mrga.feature.main.MainViewModel",
          "com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel",
          "com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel",
          "com.dradedex.mrga.feature.tag.managetags.ManageTagsViewModel",
          "com.dradedex.mrga.feature.allread.MarkAllReadViewModel",
          "com.dradedex.mrga.feature.notifications.NotificationSettingsViewModel",
          "com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel",
          "com.dradedex.mrga.feature.reader.ReaderViewModel",
          "com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesViewModel",
          "com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel",
          "com.dradedex.mrga.feature.assistant.reddit.RedditAssistantVm",
          "com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel",
          "com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel",
          "com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel",
          "com.dradedex.mrga.feature.searchfeeds.SearchFeedsViewModel",
          "com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel",
          "com.dradedex.mrga.feature.search.SearchViewModel",
          "com.dradedex.mrga.feature.singlefeed.SingleFeedViewModel",
          "com.dradedex.mrga.feature.assistant.substack.SubstackCategoriesVm",
          "com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersVm",
          "com.dradedex.mrga.feature.tag.TagsViewModel",
          "com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel",
          "com.dradedex.mrga.feature.webview.WebViewViewModel",
          "com.dradedex.mrga.feature.editfeed.FeedInfoViewModel"};
      // 41 is 6 manual entries plus 35 copied. Adding a view model means raising this size and the
      // copy length together; otherwise arraycopy throws ArrayIndexOutOfBoundsException, or a null
      // slot is left, which ImmutableSet.copyOf rejects.
      Object[] keys = new Object[41];
      keys[0] = "com.dradedex.mrga.feature.highlights.all.AllHighlightsViewModel";
      keys[1] = "com.dradedex.mrga.feature.preview.ArticlePreviewViewModel";
      keys[2] = "com.dradedex.mrga.feature.feed.articles.ArticlesViewModel";
      keys[3] = "com.dradedex.mrga.feature.assistant.list.AssistantListViewModel";
      keys[4] = "com.dradedex.mrga.feature.norrelor.NorreLorViewModel";
      keys[5] = "com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel";
      // Copies remainingKeys[0..34] into keys[6..40], filling the array exactly.
      System.arraycopy(remainingKeys, 0, keys, 6, 35);
      // ImmutableSet.copyOf silently drops a repeated name, whereas the map builder in
      // getHiltViewModelMap throws on one.
      Set<String> viewModelKeys = (Set) ImmutableSet.copyOf(keys);
      // The builder still needs a SavedStateHandle before build(). Hilt's factory supplies one for
      // each view model it creates.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, retainedComponent, null);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelCBuilder);
    }

    @Override
    public void inject(SubstackActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(SavedArticleWebViewActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectVideoActivity(VideoActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectWebSettingsActivity(WebSettingsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    /** The backup screen under the name its injector declares. */
    @Override
    public void inject(BackupRestoreActivity activity) {
      injectBackupRestoreActivity(activity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built here keeps this activity component, which fragments use for
      // link manager factories and the view-model factory.
      return new FragmentCBuilder(appComponent, retainedComponent, activityComponent, null);
    }

    @Override
    public void injectShareSettingsActivity(ShareSettingsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(AssistantListActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(WidgetConfigurationFlipperActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.prefsHelper = appComponent.createStatusHelper();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void inject(EditFeedActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectYoutubeAssistActivity(YoutubeAssistActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(GNewsLangRegionActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void injectNorreLorActivity(NorreLorActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      // Gets both preference views plus a link manager factory bound to this activity.
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void injectArticlePreviewActivity(ArticlePreviewActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(LanguageSelectionActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectBackupRestoreActivity(BackupRestoreActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectRecommendedCategoriesActivity(RecommendedCategoriesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectInto(FeedPreviewActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(WidgetConfigurationGridActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.prefsHelper = appComponent.createStatusHelper();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void injectKeywordsFilterActivity(KeywordsFilterActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(PremiumActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectRedditAssistantActivity(RedditAssistantActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void injectCountrySourcesActivity(CountrySourcesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.moshi = appComponent.moshi.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
      // The only injector here that sets four members including a link manager factory and Moshi.
      // The rxPreferences field is set last, after the link manager factory.
      activity.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(WebViewActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      // The web view screen gets both preference views and its own link manager factory.
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void inject(WidgetConfigurationStackActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.prefsHelper = appComponent.createStatusHelper();
      activity.moshi = appComponent.moshi.get();
    }

    @Override
    public void injectBelbeRia(BelbeRiaActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void bindActivity(CategoriesActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void onReaderReady(SavedArticleReaderActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      // The saved-article reader gets the same trio of members as the web view screen.
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }

    @Override
    public void injectSingleFeedActivity(SingleFeedActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectInto(SearchFeedsActivity activity) {
      activity.preferences = appComponent.defaultPreferences.get();
      activity.rxPreferences = appComponent.preferencesStore.get();
      activity.linkManagerFactory = new ActivityFragmentFactory(this);
    }
  }

  /**
   * One per fragment. It reads the app-wide bindings directly and goes through the host activity's
   * component for link manager factories and the view-model factory.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponentImpl appComponent;

    public final ActivityCImpl activityComponent;

    public FragmentCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        ActivityCImpl activityComponent, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's key set and builder, but each call still builds a new
      // factory object.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(SavedArticlesFragment fragment) {
      // Gets both preference views. They are backed by the same default file, so reactive and
      // direct reads agree.
      fragment.rxPreferences = appComponent.preferencesStore.get();
      fragment.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void handle(PremiumPlansFragment fragment) {
      fragment.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectFragment(FeedFragment fragment) {
      fragment.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void injectFragment(DisplaySettingsFragment fragment) {
      // DisplaySettingsFragment stores the shared default preferences in prefs and the reactive
      // wrapper in rxPreferences.
      SharedPreferences preferences = appComponent.defaultPreferences.get();
      fragment.rxPreferences = appComponent.preferencesStore.get();
      fragment.prefs = preferences;
    }

    @Override
    public void accept(WidgetSettingsFragment fragment) {
      // A new WidgetConfigurationStore per injection, over the shared preferences and Moshi.
      fragment.prefsHelper = appComponent.createStatusHelper();
    }

    /**
     * An empty body: the override exists for this fragment type, but nothing is set on it.
     */
    @Override
    public void inject(RssErrorDialogFragment fragment) {}

    @Override
    public void visit(FeedListFragment fragment) {}

    /** The Saved tab has no injected members: its view model comes from the view-model component. */
    @Override
    public void injectSavedFragment(app.saved.SavedFragment fragment) {}

    @Override
    public void onFragmentReady(SearchFilterSelectionFragment fragment) {}

    @Override
    public void injectAboutFragment(TtsSettingsFragment fragment) {
      // The RxSharedPreferences store is wrapped in an f4.f_2 before being set. ProfileFragment
      // and WebSettingsFragment get the same kind of wrapper.
      fragment.rxPrefs = new f4.f_2(appComponent.preferencesStore.get());
      fragment.prefs = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectFeedOptionsFragment(FeedOptionsFragment fragment) {}

    /** The widget preview has no injected members (its settings fragment is injected on its own). */
    @Override
    public void inject(app.widget.configuration.WidgetPreviewFragment fragment) {}

    @Override
    public void inject(MarkAllReadBottomSheet fragment) {
      SharedPreferences preferences = appComponent.defaultPreferences.get();
      // The bottom sheet gets a new WidgetConfigurationStore over the shared preferences.
      fragment.configurationStore = appComponent.createStatusHelper();
    }

    @Override
    public void injectFragment(SettingsFragment fragment) {
      fragment.prefs = appComponent.defaultPreferences.get();
      fragment.rxPrefs = appComponent.preferencesStore.get();
    }

    @Override
    public void onSettingsShown(NotificationSettingsFragment fragment) {
      fragment.rxPreferences = appComponent.preferencesStore.get();
    }

    @Override
    public void inject(ArticleListFragment fragment) {
      fragment.rxPreferences = appComponent.preferencesStore.get();
      fragment.prefs = appComponent.defaultPreferences.get();
      fragment.prefsHelper = appComponent.createStatusHelper();
      // The link manager factory is bound to the host activity's component, not to this fragment.
      fragment.linkManagerFactory = ActivityCImpl.createLinkManagerFactory(activityComponent);
    }

    @Override
    public void accept(SearchFragment fragment) {
      // Members are handed over through one method call, in the order: reactive preferences,
      // default preferences, link manager factory.
      fragment.injectMembers(appComponent.preferencesStore.get(), appComponent.defaultPreferences.get(), ActivityCImpl.createLinkManagerFactory(activityComponent));
    }

    @Override
    public void inject(FeedListDialogFragment fragment) {
      fragment.prefs = appComponent.defaultPreferences.get();
    }

    @Override
    public void injectRecommendationFragment(SubscriptionDialogFragment fragment) {
      fragment.preferences = appComponent.defaultPreferences.get();
    }

    @Override
    public void inject(ArticlePreviewFragment fragment) {
      fragment.rxPreferences = appComponent.preferencesStore.get();
      fragment.preferences = appComponent.defaultPreferences.get();
      fragment.linkManagerFactory = ActivityCImpl.createLinkManagerFactory(activityComponent);
    }

    @Override
    public void injectShareSettingsFragment(ShareSettingsFragment fragment) {}

    @Override
    public void injectFilterFragment(ProfileFragment fragment) {
      // As in TtsSettingsFragment, the reactive store is wrapped in an f4.f_2; the link manager
      // factory comes from the host activity.
      fragment.rxPreferences = new f4.f_2(appComponent.preferencesStore.get());
      fragment.linkManagerFactory = ActivityCImpl.createLinkManagerFactory(activityComponent);
    }

    @Override
    public void injectWebSettingsFragment(WebSettingsFragment fragment) {
      SharedPreferences preferences = appComponent.defaultPreferences.get();
      fragment.rxPrefs = new f4.f_2(appComponent.preferencesStore.get());
    }

  }

  /**
   * Builds service components. service(...) rejects null at once, and build() rejects a builder on
   * which service(...) was never called.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final AppComponentImpl appComponent;

    public ServiceCBuilder(AppComponentImpl appComponent,
        ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public ServiceCImpl build() {
      Objects.requireNonNull(service, "service must be set");
      return new ServiceCImpl(appComponent, service);
    }
  }

  /**
   * Builds one view-model component. The SavedStateHandle must be set before build().
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here, before any view model can see it.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      Objects.requireNonNull(savedStateHandle, "savedStateHandle must be set");
      return new ViewModelCImpl(appComponent, retainedComponent, savedStateHandle, null);
    }
  }

  /**
   * Builds one fragment component, tied to the activity and retained components that created this
   * builder.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    public FragmentCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        ActivityCImpl activityComponent, ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public FragmentCImpl build() {
      // Throws if fragment(...) was never called. The component keeps the activity component for
      // link managers and the view-model factory.
      Objects.requireNonNull(fragment, "fragment must be set");
      return new FragmentCImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds one activity component. activity(...) must be called first, and all activities built
   * from one builder's retained component share its retained lifecycle.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public ActivityCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl retainedComponent,
        ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityCImpl build() {
      Objects.requireNonNull(activity, "activity must be set");
      return new ActivityCImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * Needs no input. Each build() creates a retained component with its own RetainedLifecycleImpl.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponent;

    public ActivityRetainedCBuilder(AppComponentImpl appComponent,
        ArticleDeletionWorkerFactory articleDeletionWorkerFactoryParam) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponent, null);
    }
  }

  /**
   * The activity component's injectors of the screens whose Hilt base is the plain {@code BaseActivity} here
   * (their generated bases are not in the sources): the DI graph writes their members through these.
   */
  public static interface ScreenActivityInjectors {
    /**
     * ActivityCImpl has methods with these names. They set the default preferences and, for some
     * screens, Moshi and a link manager factory.
     */
    void injectEventSourcesActivity(com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity activity);

    void injectCountriesActivity(com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity activity);

    void injectWordPressAssistActivity(com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity activity);

    void injectYoutubeAssistActivity(com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity activity);

    void injectKeywordsFilterActivity(com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity activity);
  }

  /** The fragment component's injector of the "add subscriptions" sheet (its generated base is not in the sources). */
  public static interface ScreenFragmentInjectors {
    /**
     * FragmentCImpl has an override with this name, which sets the fragment's default preferences.
     */
    void injectRecommendationFragment(bc.SubscriptionDialogFragment fragment);
  }
}

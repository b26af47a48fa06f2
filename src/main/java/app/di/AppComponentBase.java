/*
 * Lists, as one abstract class with no members of its own, the activity-level injectors and entry
 * points that the generated activity component has to provide. Its interfaces cover screens such
 * as the launcher, main, onboarding, feeds, articles, reader, search, subscriptions, backups,
 * widget configuration and several settings variants. It also takes in navigator and callback
 * interfaces such as CategoriesNavigator, TopicPickerCallback and AddActivityCallback. Extending
 * Hilt's ActivityComponent and DefaultViewModelFactories.ActivityEntryPoint places it in Hilt's
 * activity scope with access to view model factories.
 */
package app.di;

import about.AboutActivityInjector;
import app.addurl.AddActivityCallback;
import app.widget.configuration.WidgetFlipperInjector;
import app.widget.configuration.WidgetGridInjector;
import app.widget.configuration.WidgetListInjector;
import app.widget.configuration.WidgetConfigurationInjector;
import feature.preview.support.ArticlePreviewActivityComponent;
import articles.ArticleListActivityInjector;
import articles.ArticlesActivityInjector;
import app.assistant.AssistantListInjector;
import backup.BackupActivityInjector;
import app.norrelor.NorreLorInjector;
import browser.BrowserActivityInjector;
import app.feed.create.CategoriesNavigator;
import app.feed.create.CreateFeedEntryPoint;
import discover.DiscoverActivityInjector;
import editfeed.EditFeedInjector;
import app.feed.preview.FeedPreviewInjector;
import feeds.FeedsActivityInjector;
import highlights.HighlightsActivityInjector;
import hilt.GeneratedComponent;
import home.HomeActivityInjector;
import app.language.LanguageInjector;
import launcher.LauncherActivityInjector;
import lifecycle.DefaultViewModelFactories;
import app.playback.ActivityInjector;
import app.background.ManageCategoriesInjector;
import managetags.ui.ManageTagsComponent;
import feed.medium.assist.MediumAssistInjector;
import notifications.NotificationsActivityInjector;
import onboarding.OnboardingActivityInjector;
import app.opml.OpmlImportInjector;
import app.pinterest.PinterestInjector;
import app.premium.PremiumActivityComponent;
import app.reader.ReaderComponent;
import readersettings.ReaderSettingsActivityInjector;
import app.belberia.BelbeRiaComponent;
import app.saved.list.SavedArticleWebViewInjector;
import search.SearchActivityInjector;
import app.search.state.SearchFeedsInjector;
import searchresults.SearchResultsActivityInjector;
import app.settings.SettingsActivityInjector;
import share.ShareActivityInjector;
import share.ShareTargetActivityInjector;
import app.sharesettings.ShareSettingsInjector;
import shortcut.ShortcutActivityInjector;
import sources.SourcesActivityInjector;
import feature.substack.SubstackActivityComponent;
import feature.substack.SubstackNewslettersComponent;
import app.subscriptions.SubscriptionsInjector;
import suggestions.SuggestionsActivityInjector;
import app.tags.TagsActivityComponent;
import app.topic.TopicPickerCallback;
import app.connection.state.WebActivityInjector;
import websettings.WebSettingsActivityInjector;
import feature.webview.hooks.WebViewActivityComponent;
import app.wikipedia.inject.WikipediaActivityComponent;

/**
 * Adding an activity means adding its injector interface to this list, and any concrete subclass
 * then fails to compile until it implements the new method. When two listed interfaces declare a
 * method with the same signature, Java lets one implementation satisfy both, so overlapping
 * methods do not conflict. The order of the list has no effect on behaviour. Entries named by
 * fully qualified name, such as the Injector interfaces nested in the Hilt_ classes for the Reddit
 * assistant and country sources screens, take part exactly like the imported ones.
 */
public abstract class AppComponentBase
  implements LauncherActivityInjector,
  com.dradedex.mrga.feature.main.MainActivityInjector,
  app.settings.tts.TtsSettingsActivityInjector,
  com.dradedex.mrga.feature.notifications.NotificationSettingsActivityInjector,
  com.dradedex.mrga.feature.youtube.VideoActivityInjector,
  AboutActivityInjector,
  TopicPickerCallback,
  AssistantListInjector,
  OnboardingActivityInjector,
  DiscoverActivityInjector,
  MediumAssistInjector,
  PinterestInjector,
  SourcesActivityInjector,
  SubstackActivityComponent,
  SubstackNewslettersComponent,
  FeedsActivityInjector,
  WikipediaActivityComponent,
  BackupActivityInjector,
  BrowserActivityInjector,
  ArticlesActivityInjector,
  ArticleListActivityInjector,
  NorreLorInjector,
  AddActivityCallback,
  EditFeedInjector,
  FeedPreviewInjector,
  HighlightsActivityInjector,
  HomeActivityInjector,
  LanguageInjector,
  ActivityInjector,
  ManageCategoriesInjector,
  CategoriesNavigator,
  CreateFeedEntryPoint,
  OpmlImportInjector,
  NotificationsActivityInjector,
  PremiumActivityComponent,
  ArticlePreviewActivityComponent,
  SettingsActivityInjector,
  ShareSettingsInjector,
  ReaderSettingsActivityInjector,
  WebSettingsActivityInjector,
  ReaderComponent,
  SavedArticleWebViewInjector,
  SearchActivityInjector,
  SearchFeedsInjector,
  SearchResultsActivityInjector,
  SubscriptionsInjector,
  SuggestionsActivityInjector,
  BelbeRiaComponent,
  TagsActivityComponent,
  ManageTagsComponent,
  WebActivityInjector,
  WebViewActivityComponent,
  WidgetFlipperInjector,
  WidgetGridInjector,
  WidgetListInjector,
  WidgetConfigurationInjector,
  ShortcutActivityInjector,
  ShareActivityInjector,
  ShareTargetActivityInjector,
  DefaultViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.managers.f_2.a_2,
  dagger.hilt.android.components.ActivityComponent,
  highlights.AllHighlightsComponent,
  app.backup.ui.BackupRestoreInjector,
  com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesInjector,
  app.savedarticles.ReaderCallback,
  com.dradedex.mrga.feature.singlefeed.SingleFeedInjector,
  app.lang.LangComponent,
  com.dradedex.mrga.feature.assistant.reddit.Hilt_RedditAssistantActivity.Injector,
  com.dradedex.mrga.feature.assistant.localnews.countrysources.Hilt_CountrySourcesActivity.Injector,
  AppComponentImpl.ScreenActivityInjectors,
  app.tumblr.TumblrAssistNavigator,
  com.dradedex.mrga.feature.widget.create.WidgetCreateActivityInjector,
  app.backup.ui.BackupsListInjector,
  GeneratedComponent {}

/*
 * Lists, as one abstract class with no members of its own, the fragment-level injectors and entry
 * points that the generated fragment component must provide. They cover article list, bookmark,
 * category, sidebar, saved and reading-list fragments, and the settings fragments for reader, web,
 * share and TTS. They also include injectors for the feed list dialog, the auth dialog, feed
 * options and mark-all-read, plus callbacks such as PrefsVisitor and PrefsConsumer.
 */
package app.di;

import app.feed.backup.FeedFragmentInjector;
import app.search.handlers.FragmentCallback;
import app.search.handlers.SearchFilterListener;

import app.widget.configuration.FeedListFragmentInjector;
import app.widget.configuration.PrefsConsumer;
import app.widget.configuration.PrefsVisitor;

import articlelist.ArticleListFragmentInjector;
import bookmarks.BookmarksFragmentInjector;
import categorylist.CategoryListFragmentInjector;
import app.articles.ComponentInjector;
import feature.feedlist.FeedListDialogInjector;
import filters.FiltersFragmentInjector;
import hilt.GeneratedComponent;
import lifecycle.DefaultViewModelFactories;
import notifications.NotificationSettingsCallback;
import app.premium.PremiumCallback;
import readinglist.ReadingListFragmentInjector;
import readersettings.ReaderSettingsFragmentInjector;
import app.saved.SavedFragmentInjector;
import savedarticle.SavedArticleFragmentInjector;
import settings.SettingsFragmentInjector;
import app.sharesettings.ShareSettingsFragmentInjector;
import sidebar.SidebarFragmentInjector;
import websettings.WebSettingsFragmentInjector;

/**
 * Extending Hilt's FragmentComponent and DefaultViewModelFactories.FragmentEntryPoint places it in
 * Hilt's fragment scope with access to view model factories. A fragment becomes injectable once
 * its injector interface is added here, and every concrete subclass must then implement it.
 */
public abstract class FragmentComponentBase
  implements ArticleListFragmentInjector,
  app.preview.FragmentInjector,
  app.settings.tts.TtsSettingsFragmentInjector,
  BookmarksFragmentInjector,
  CategoryListFragmentInjector,
  FeedFragmentInjector,
  ComponentInjector,
  FeedListDialogInjector,
  FiltersFragmentInjector,
  NotificationSettingsCallback,
  PremiumCallback,
  ReadingListFragmentInjector,
  SidebarFragmentInjector,
  SettingsFragmentInjector,
  ShareSettingsFragmentInjector,
  ReaderSettingsFragmentInjector,
  WebSettingsFragmentInjector,
  SavedArticleFragmentInjector,
  SavedFragmentInjector,
  SearchFilterListener,
  FragmentCallback,
  PrefsVisitor,
  FeedListFragmentInjector,
  PrefsConsumer,
  DefaultViewModelFactories.FragmentEntryPoint,
  dagger.hilt.android.components.FragmentComponent,
  app.feeds.FeedOptionsInjector,
  auth.AuthDialogInjector,
  AppComponentImpl.ScreenFragmentInjectors,
  app.markread.MarkAllReadInjector,
  GeneratedComponent {}

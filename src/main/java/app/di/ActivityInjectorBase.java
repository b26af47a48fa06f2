/*
 * Gathers, in one abstract class with no members of its own, the injector and entry-point
 * interfaces that a single generated component must satisfy. These cover application injection;
 * the custom-tab, shortcut, quick-action, sync-alarm and widget-pin receivers; the four feed
 * widget layouts plus widget refresh clicks; and the Hilt builder entry points for
 * activity-retained and service components.
 */
package app.di;

import app.evsato.QuickActionReceiverInjector;
import app.evsato.SyncAlarmReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import hilt.GeneratedComponent;
import shortcut.ShortcutReceiverInjector;
import feature.webview.hooks.CustomTabReceiverComponent;
import app.widget.FeedWidgetFlipperInjector;
import app.widget.FeedWidgetGridInjector;
import app.widget.FeedWidgetListInjector;
import app.widget.FeedWidgetStackInjector;
import app.widget.WidgetRefreshClickInjector;

/**
 * Any concrete subclass must implement every method inherited from these interfaces.
 */
public abstract class ActivityInjectorBase
  implements AppInjector,
  CustomTabReceiverComponent,
  FeedWidgetFlipperInjector,
  FeedWidgetGridInjector,
  FeedWidgetListInjector,
  FeedWidgetStackInjector,
  WidgetRefreshClickInjector,
  ShortcutReceiverInjector,
  QuickActionReceiverInjector,
  SyncAlarmReceiverInjector,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  ServiceComponentManager.ServiceComponentBuilderEntryPoint,
  com.dradedex.mrga.feature.widget.create.WidgetPinReceiverInjector,
  GeneratedComponent {}

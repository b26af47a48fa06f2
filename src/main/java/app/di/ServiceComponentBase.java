/*
 * Lists the service-level injectors and entry points that the generated service component must
 * provide, covering the downloader, playback, TTS, web and app-widget services and a sync
 * listener.
 */
package app.di;

import app.addurl.DownloaderEntryPoint;

import app.evsato.SyncListener;

import hilt.GeneratedComponent;
import app.playback.ServiceInjector;
import app.tts.TtsServiceInjector;
import app.connection.state.WebServiceInjector;
import app.widget.AppWidgetServiceInjector;

public abstract class ServiceComponentBase
  implements DownloaderEntryPoint,
  ServiceInjector,
  TtsServiceInjector,
  WebServiceInjector,
  AppWidgetServiceInjector,
  SyncListener,
  dagger.hilt.android.components.ServiceComponent,
  GeneratedComponent {}

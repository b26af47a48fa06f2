/*
 * Lists the app's notification channels, each pairing a string id, a string resource for its shown
 * name and a NotificationManager importance. The annotation ties it to Android O, where the
 * platform added notification channels.
 */
package com.dradedex.mrga.feature.util;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.os.Build;

import com.dradedex.plenary.R;

@TargetApi(Build.VERSION_CODES.O)
public enum ChannelType {
  /**
   * LOW importance channels show without sound, while DEFAULT ones may make sound.
   */
  ArticlesSync("ARTICLES_SYNC", R.string.articles_sync, NotificationManager.IMPORTANCE_LOW),
  NewArticles("NEW_ARTICLES", R.string.new_articles, NotificationManager.IMPORTANCE_DEFAULT),
  Tts("TTS", R.string.tts, NotificationManager.IMPORTANCE_DEFAULT),
  /**
   * The id string, not the constant's name, is what getId returns: Server gives WEB_SERVER and
   * ArticlesDownload gives ARTICLES_SAVED.
   */
  Server("WEB_SERVER", R.string.web_server, NotificationManager.IMPORTANCE_LOW),
  BACKUP("BACKUP", R.string.backup, NotificationManager.IMPORTANCE_LOW),
  ArticlesDownload("ARTICLES_SAVED", R.string.articles_download,
      NotificationManager.IMPORTANCE_DEFAULT),
  PlaybackNotifications("MEDIA", R.string.media_channel_name,
      NotificationManager.IMPORTANCE_DEFAULT);

  private final String id;
  /**
   * A string resource id, not the text itself.
   */
  private final int channelName;
  private final int importance;

  ChannelType(String id, int channelName, int importance) {
    this.id = id;
    this.channelName = channelName;
    this.importance = importance;
  }

  public final int getChannelName() {
    return channelName;
  }

  public final String getId() {
    return id;
  }

  public final int getImportance() {
    return importance;
  }

  /** The notification channel's id (the download notices' name for {@link #getId}). */
  public final String channelId() {
    return id;
  }
}

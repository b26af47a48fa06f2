package app.ui;

import com.dradedex.mrga.feature.main.PlayableMedia;

import app.callbacks.PlaybackSettings;

public final class PlayMediaEvent extends DefaultBase {
  public final PlaybackSettings source;

  public final PlayableMedia media;

  public PlayMediaEvent(final PlaybackSettings source, final PlayableMedia media) {
    super(null);
    this.source = source;
    this.media = media;
  }
}

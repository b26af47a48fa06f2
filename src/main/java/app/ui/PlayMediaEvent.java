package app.ui;

import com.dradedex.mrga.feature.main.PlayableMedia;

import com.google.android.exoplayer2.Player;

public final class PlayMediaEvent extends DefaultBase {
  public final Player player;

  public final PlayableMedia media;

  public PlayMediaEvent(final Player player, final PlayableMedia media) {
    super();
    this.player = player;
    this.media = media;
  }
}

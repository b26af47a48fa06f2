package app.ui;

import com.dradedex.mrga.feature.main.PlayableMedia;

import com.google.android.exoplayer2.Player;

public final class PlayMediaEvent extends DefaultBase {
  public final Player player;

  public final PlayableMedia media;

  /** The id of the media played (its article's link): two events of the same id play the same media. */
  public final String id;

  /**
   * A null media gives a null id instead of failing.
   */
  public PlayMediaEvent(final Player player, final PlayableMedia media) {
    super();
    this.player = player;
    this.media = media;
    this.id = media == null ? null : media.id;
  }
}

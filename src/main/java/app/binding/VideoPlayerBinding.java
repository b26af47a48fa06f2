/*
 * Binds a media layout in one of two kinds: kind 0 holds a FrameLayout root with a
 * YouTubePlayerView, and kind 1 holds a ConstraintLayout root with an ImageView. Callers must cast
 * mediaView to the type that matches their kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding implements ViewBinding {
  public final Object rootLayout;

  public final Object mediaView;

  public final int kind;
  public VideoPlayerBinding(FrameLayout rootView, YouTubePlayerView mediaView) {
    this.kind=0;
    this.rootLayout = rootView;
    this.mediaView = mediaView;
  }

  public VideoPlayerBinding(ConstraintLayout rootView, ImageView mediaView) {
    this.kind=1;
    this.rootLayout = rootView;
    this.mediaView = mediaView;
  }

  @Override
  public View getRoot() {
    // The root is cast by kind. Any kind other than 0 is treated as a ConstraintLayout.
    switch (kind){
      case 0:
        return (FrameLayout) this.rootLayout;
      default:
        return (ConstraintLayout) this.rootLayout;
    }
  }
}

package nd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.VideoPlayerBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.sheet.BaseActivity;

/**
 * Base of the video screens (picture-in-picture and full screen): a {@link BaseActivity} with the app's
 * preferences that plays the YouTube video named by the "video_id" extra and reports the player's state.
 */
public abstract class PrefsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PrefsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        });
    }

    /**
     * Has the activity component inject this screen: its {@code inject<ScreenName>} method
     * (com.dradedex.mrga.feature.youtube.VideoActivityInjector declares them for the video screens).
     */
    protected void inject(Object component) {
        try {
            java.lang.reflect.Method method = component.getClass().getMethod("inject" + getClass().getSimpleName(), getClass());
            method.setAccessible(true);
            method.invoke(component, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The activity component cannot inject " + getClass().getName(), e);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** The app's default preferences, injected. */
    public SharedPreferences preferences;
    /** The player, once it is ready; null before. */
    public YouTubePlayer youTubePlayer;
    public VideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        YouTubePlayerView playerView = new YouTubePlayerView(this);
        root.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        binding = new VideoPlayerBinding(root, playerView);
        setContentView(binding.getRoot());
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                youTubePlayer = player;
                String videoId = getIntent().getStringExtra("video_id");
                if (videoId != null) {
                    player.loadVideo(videoId, 0f);
                }
            }

            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                onPlayerStateChanged(state);
            }
        });
    }

    /** Called when the video starts, pauses, ends... */
    public void onPlayerStateChanged(PlayerConstants.PlayerState state) {
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            ((YouTubePlayerView) binding.mediaView).release();
        }
        super.onDestroy();
    }
}

package app.playback;

import com.dradedex.mrga.feature.main.FeedMediaService;

/** Injects the podcast and audio playback service (implemented by the service component). */
public interface ServiceInjector {
    void inject(FeedMediaService service);
}

package app.image;

import java.time.Duration;

/** The app's network module: the settings of the HTTP clients that the DI graph builds. */
public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    /** The read and write timeout of the HTTP clients. */
    public static final Duration TIMEOUT = Duration.ofSeconds(30L);

    private AppModule() {
    }
}

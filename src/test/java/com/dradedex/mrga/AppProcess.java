package com.dradedex.mrga;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;

import com.dradedex.mrga.store.RssDatabase;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Robolectric starts {@link App} afresh for each test in one process: what the app keeps process-wide (the
 * database and WorkManager, which {@code App} initializes itself, and the process lifecycle that androidx.startup
 * attaches once) is let go after each test that starts it, so that the next test starts as a new process.
 */
public final class AppProcess {

    private AppProcess() {
    }

    public static void reset() throws Exception {
        // The app's workers open the database: it is closed once WorkManager runs none, under the lock that keeps
        // WorkManager from starting one meanwhile.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        Processor processor = workManager == null ? null : workManager.getProcessor();
        Object lock = processor == null ? new Object() : get(Processor.class, processor, "mLock");
        while (true) {
            synchronized (lock) {
                if (processor == null || !processor.hasWork()) {
                    closeDatabase();
                    break;
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the workers' ends are posted there
            Thread.sleep(20);
        }
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(owner));
        set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "stopSent", true);
        set(AppInitializer.class, null, "sInstance", null);
        // play-services-auth keeps the signed-in Google account and its storage for the process (obfuscated names
        // of its SignInStore and Storage singletons)
        set(com.google.android.gms.auth.api.signin.internal.zbn.class, null, "zbd", null);
        set(com.google.android.gms.auth.api.signin.internal.Storage.class, null, "zab", null);
        set(com.dropbox.core.android.AuthActivity.class, null, "result", null); // Dropbox's last sign-in
        endPlayback();
    }

    /** The media the app plays ends with the process: its player is let go and nothing plays at the next start. */
    public static void endPlayback() throws Exception {
        app.ui.PlayMediaEvent playing = app.playback.PlaybackStore.current();
        if (playing != null) {
            playing.player.release();
            ((java.util.concurrent.atomic.AtomicReference<?>) get(io.reactivex.rxjava3.subjects.BehaviorSubject.class,
                    app.playback.PlaybackStore.subject, "value")).set(null);
        }
    }

    private static void closeDatabase() throws Exception {
        RssDatabase database = RssDatabase.instance;
        if (database != null) {
            // Room's close waits on the opening thread's lock while holding the lock that the opening needs: any
            // other thread's open (a screen's query) ends first
            Waits.io(() -> database.getOpenHelper().getWritableDatabase());
            database.close();
            RssDatabase.instance = null;
        }
    }

    private static Object get(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}

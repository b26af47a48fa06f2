package com.dradedex.mrga;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.dradedex.mrga.store.RssDatabase;

import java.lang.reflect.Field;

/**
 * Robolectric starts {@link App} afresh for each test in one process: what the app keeps process-wide (the
 * database and WorkManager, which {@code App} initializes itself, and the process lifecycle that androidx.startup
 * attaches once) is let go after each test that starts it, so that the next test starts as a new process.
 */
public final class AppProcess {

    private AppProcess() {
    }

    public static void reset() throws Exception {
        if (RssDatabase.instance != null) {
            RssDatabase.instance.close();
            RssDatabase.instance = null;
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
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}

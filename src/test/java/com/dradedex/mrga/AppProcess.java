package com.dradedex.mrga;

import androidx.work.impl.WorkManagerImpl;

import com.dradedex.mrga.store.RssDatabase;

import java.lang.reflect.Field;

/**
 * Robolectric starts {@link App} afresh for each test in one process: what the app keeps process-wide (the
 * database and WorkManager, which {@code App} initializes itself) is let go after each test that starts it.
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
    }
}

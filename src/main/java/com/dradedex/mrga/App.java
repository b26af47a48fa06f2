/*
 * Sets up process-wide state when the application starts and keeps per-activity bookkeeping
 * afterwards. onCreate installs a log sink, the rate-us callbacks and the process lifecycle
 * observer, and creates notification channels on API 26+. It then initializes WorkManager with the
 * injected worker factory and launches a background coroutine that enqueues the periodic jobs and
 * alarms. A second set of activity callbacks counts live activities, tracks whether the feed
 * editor is visible, and applies the theme chosen from preferences (optionally following system
 * dark mode) to each activity as it is created. Finally it writes a version marker into
 * preferences, setting a password-dialog flag when no marker was stored.
 */
package com.dradedex.mrga;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.preference.PreferenceManager;

import androidx.work.NetworkType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.dradedex.mrga.feature.backuprestore.BackupAlarmReceiver;
import com.dradedex.mrga.feature.backuprestore.DailyBackupWorker;
import com.dradedex.mrga.feature.deletion.ArticleDeletionWorker;
import com.dradedex.mrga.feature.deletion.DailyJobsWorker;
import com.dradedex.mrga.feature.editfeed.EditFeedActivity;
import com.dradedex.mrga.feature.util.ChannelType;
import com.dradedex.mrga.sync.DataSyncWorker;
import com.dradedex.mrga.sync.ProcessLifeCycleObserver;
import com.dradedex.mrga.sync.SyncAlarmReceiver;
import com.dradedex.mrga.sync.SyncWorker;
import com.dradedex.plenary.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;

import app.di.GeneratedApplication;

import formatting.Formatter;

import kotlin.jvm.functions.Function2;

import helpers.RateUsCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import logging.LogSinkConfig;
import app.logging.Logs;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Ref.LongRef;

import results.ResultKt;

import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.util2.ReaderPrefs;

import suspending.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.DraggableActivity;
import app.ui.ThemeResolver;

import androidx.work.WorkerFactory;

import androidx.work.ExistingPeriodicWorkPolicy;

public class App extends GeneratedApplication {

    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed, on the main thread
     * where these callbacks run.
     */
    public static int activeActivities;

    /** The screens alive now (created and not destroyed yet), as the picture-in-picture video reads it. */
    public static int activityCount;
    /**
     * True between onActivityStarted and onActivityStopped of an EditFeedActivity. It is a flag,
     * not a count, so the first stop clears it even if another instance is still started.
     */
    public static boolean editFeedOpen;
    /**
     * Set from Locale.getDefault() at startup and replaced on each configuration change.
     */
    public static Locale currentLocale;
    /**
     * Returned by getPrefs and read by the theme logic in the activity callbacks and by the
     * version check.
     */
    public SharedPreferences preferences;
    /**
     * Given to the WorkManager configuration, so WorkManager creates the workers enqueued below
     * through this factory.
     */
    public WorkerFactory workerFactory;
    /**
     * Registered with the process-wide lifecycle in onCreate.
     */
    public ProcessLifeCycleObserver processLifeCycleObserver;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On API 24+ the first entry of the configuration's locale list is taken; older versions
        // only expose the single locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                newConfig.getLocales().get(0) :
                newConfig.locale;
        currentLocale = locale;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        currentLocale = Locale.getDefault();
        LogSinkConfig.Builder logConfigBuilder = new LogSinkConfig.Builder(null);
        logConfigBuilder.level = 4;
        // A formatter is supplied only when the builder doesn't already hold one.
        if (logConfigBuilder.formatter == null) {
            logConfigBuilder.formatter = new Formatter(2);
        }
        LogSinkConfig logSinkConfig = new LogSinkConfig(logConfigBuilder, null);
        // The sink built from this config answers isLoggable with false for every level and tag.
        NoOpReportSender reportSender = new NoOpReportSender(logSinkConfig);
        ((List) Logs.printer.sinks).add(reportSender);

        SharedPreferences rateUsPrefs =
                getSharedPreferences("rateus.core.preference", Context.MODE_PRIVATE);

        // The stored time spent (0 when the key is absent) seeds a mutable holder that
        // RateUsCallbacks can update. The second holder starts at 0.
        LongRef launchTimestamp = new LongRef();
        launchTimestamp.element = rateUsPrefs.getLong("rateus.time_spent", 0L);

        LongRef lastRateUsPromptTimestamp = new LongRef();

        registerActivityLifecycleCallbacks(
                new RateUsCallbacks(
                        launchTimestamp,
                        rateUsPrefs,
                        lastRateUsPromptTimestamp
                )
        );

        ProcessLifecycleOwner.get().getLifecycle().addObserver(processLifeCycleObserver);

        // Notification channels exist only from API 26, so the whole block is skipped below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final ChannelType[] channelTypes = ChannelType.values();
            final List<NotificationChannel> channels = new ArrayList<>(channelTypes.length);

            // One channel per ChannelType constant, built from its id, its string-resource name
            // and its importance.
            for (ChannelType type : channelTypes) {
                channels.add(new NotificationChannel(type.getId(), getString(type.getChannelName()),
                        type.getImportance()));
            }

            // channels is a collection, so its own size is used here; 10 is only the fallback for
            // non-collections.
            final List<NotificationChannel> notificationChannels =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (NotificationChannel channel : channels) {
                // The sync and backup channels hide their notifications entirely on the lock
                // screen; every other channel keeps the default visibility.
                if (Objects.equals(channel.getId(), ChannelType.ArticlesSync.getId()) ||
                        Objects.equals(channel.getId(), ChannelType.BACKUP.getId())) {

                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                }
                notificationChannels.add(channel);
            }
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannels(
                        notificationChannels);
            }
        }

        final androidx.work.Configuration.Builder configurationBuilder =
                new androidx.work.Configuration.Builder();
        configurationBuilder.setWorkerFactory(workerFactory);
        // WorkManager.initialize may run only once per process and must come before getInstance,
        // so that getInstance returns this configured instance.
        WorkManager.initialize(this, configurationBuilder.build());

        final WorkManager workManager = WorkManager.getInstance(this);

        // Schedules the periodic background work and the alarms.
        @DebugMetadata(
                c = "com.dradedex.mrga.App$onCreate$3",
                f = "App.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ScheduleWorkJob extends SuspendLambda implements Function2<Object, Object, Object> {

            // Arity 2 matches Function2; completion is the continuation resumed when the body
            // finishes.
            ScheduleWorkJob(Continuation<? super ScheduleWorkJob> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // The coroutine machinery calls this to get a fresh instance bound to its
                // continuation; the receiver value is ignored.
                return (Continuation<Unit>) (Continuation) new ScheduleWorkJob((Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // Builds a fresh job and runs its body directly. invokeSuspend never suspends, so
                // the body has finished before Unit is returned.
                ScheduleWorkJob job = new ScheduleWorkJob((Continuation) completion);
                job.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                Context context = App.this;
                // Periodic sync is enqueued only while automatic_sync is true, which is also the
                // result when the key is absent.
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("automatic_sync", true)) {
                    Constraints.Builder syncConstraintsBuilder = new Constraints.Builder();
                    syncConstraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints syncConstraints = syncConstraintsBuilder.build();
                    TimeUnit minutes = TimeUnit.MINUTES;
                    WorkRequest.Builder syncRequestBuilder =
                            new PeriodicWorkRequest.Builder(SyncWorker.class, 15L, minutes, 15L, minutes);
                    syncRequestBuilder.setConstraints(syncConstraints);
                    WorkRequest syncRequest = syncRequestBuilder.build();
                    // KEEP leaves an existing work with this unique name untouched, so calling
                    // this on every launch doesn't reset its schedule.
                    workManager.enqueueUniquePeriodicWork("SyncWork", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) syncRequest);
                }

                TimeUnit days = TimeUnit.DAYS;
                // Daily cleanup runs with no constraints.
                WorkRequest cleanupRequest = new PeriodicWorkRequest.Builder(DailyJobsWorker.class, 1L, days, 1L, days)
                        .build();
                workManager.enqueueUniquePeriodicWork("CleanupWork", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) cleanupRequest);

                WorkRequest.Builder dataSyncRequestBuilder =
                        new PeriodicWorkRequest.Builder(DataSyncWorker.class, 1L, days, 1L, days);
                Constraints.Builder dataSyncConstraintsBuilder = new Constraints.Builder();
                dataSyncConstraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                dataSyncRequestBuilder.setConstraints(dataSyncConstraintsBuilder.build());
                WorkRequest dataSyncRequest = dataSyncRequestBuilder.build();
                // Unlike the other jobs, this one is keyed by the worker's class name rather than
                // a fixed string.
                workManager.enqueueUniquePeriodicWork(DataSyncWorker.class.getName(), ExistingPeriodicWorkPolicy.KEEP,
                        (PeriodicWorkRequest) dataSyncRequest);

                TimeUnit hours = TimeUnit.HOURS;
                WorkRequest.Builder backupRequestBuilder =
                        new PeriodicWorkRequest.Builder(DailyBackupWorker.class, 6L, hours, 6L, hours);
                Constraints.Builder backupConstraintsBuilder = new Constraints.Builder();
                backupConstraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                backupRequestBuilder.setConstraints(backupConstraintsBuilder.build());
                WorkRequest backupRequest = backupRequestBuilder.build();
                workManager.enqueueUniquePeriodicWork("BackupWork", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) backupRequest);

                // Daily deletion has no constraints either.
                WorkRequest deletionRequest = new PeriodicWorkRequest.Builder(ArticleDeletionWorker.class, 1L, days, 1L, days)
                        .build();
                workManager.enqueueUniquePeriodicWork("DeletionWork", ExistingPeriodicWorkPolicy.KEEP, (PeriodicWorkRequest) deletionRequest);

                // The two alarms are set after all work is enqueued, still on the background
                // thread.
                SyncAlarmReceiver.AlarmScheduler.scheduleSyncAlarm(App.this, 15L, false);
                BackupAlarmReceiver.Companion.scheduleAlarm(App.this, 720L, false);
                return Unit.INSTANCE;
            }
        }

        // GlobalScope on the default dispatcher keeps scheduling off the main thread and unbound
        // to any lifecycle, and onCreate returns without waiting. The null completion gives an
        // unbound template: launch obtains the bound instance through create.
        BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new ScheduleWorkJob(
                        null
                )
        );

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle instance) {
                activeActivities++;
                // activityCount is kept equal to activeActivities after every change.
                activityCount = activeActivities;

                // Following the system theme needs API 29's night mode. When it is enabled, the
                // system mode picks the base theme before the activity's style is chosen below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        ThemeResolver.isUseSystemThemeBackup(getPrefs())) {

                    int currentUiMode = activity.getResources().getConfiguration().uiMode;
                    Integer systemTheme;
                    // uiMode & 0x30 keeps the night-mode bits: 0x10 is UI_MODE_NIGHT_NO and 0x20
                    // is UI_MODE_NIGHT_YES. Any other value leaves systemTheme null and the stored
                    // theme untouched.
                    switch (currentUiMode & 0x30) {
                        case 0x10:
                            String value = activity.getString(R.string.light_value);
                            // The light and dark string resources must parse as integers, or
                            // parseInt throws NumberFormatException.
                            systemTheme = Integer.parseInt(value);
                            break;
                        case 0x20:
                            String value2 = activity.getString(R.string.dark_value);
                            systemTheme = Integer.parseInt(value2);
                            break;
                        default:
                            systemTheme = null;
                            break;
                    }

                    if (systemTheme != null) {
                        // Combines the base theme, the AMOLED flag and the accent index into one
                        // theme value, and writes it only when it differs from the stored one.
                        // apply updates the in-memory preferences at once, so the read just below
                        // already sees the new value.
                        int theme = ThemeResolver.getStyleFlags(
                                systemTheme, ThemeResolver.isAmoledBlack(getPrefs()),
                                ThemeResolver.getAccentIndex(getPrefs(), activity));
                        if (theme != ReaderPrefs.getCurrentTheme(getPrefs())) {
                            SharedPreferences.Editor editor = getPrefs().edit();
                            editor.putInt("current_theme", theme);
                            editor.apply();
                        }
                    }
                }

                final int currentTheme = ReaderPrefs.getCurrentTheme(getPrefs());
                // Draggable activities get the transparent variant of each style.
                final boolean transparentTheme = activity instanceof DraggableActivity;
                // When isMaterialYouAccent holds, API 31+ devices use the Material You styles and
                // older devices fall back to the regular theme lookup.
                if (ReaderPrefs.isMaterialYouAccent(getPrefs())) {
                    Map<Integer, Integer> colorResourceMap = ThemeResolver.accentBits;
                    boolean deviceSupportsMaterialYou = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
                    if (!deviceSupportsMaterialYou) {
                        activity.setTheme(ThemeResolver.getThemeResource(currentTheme, transparentTheme));
                        return;
                    } else if (currentTheme == -1) {
                        activity.setTheme(
                                transparentTheme
                                        ? R.style.DarkAppTheme_MaterialYou_Draggable
                                        : R.style.DarkAppTheme_MaterialYou
                        );
                        return;
                    }

                    // Bit 0 of the theme selects the base map and bits 1 to 6 (mask 0x7e) select
                    // the style within it. For example, theme 0x0B gives base key 1 and colour key
                    // 0x0A. getValue throws NoSuchElementException if either key is missing.
                    Map<Integer, Integer> themeResourceMap = MapsKt.getValue(
                            transparentTheme
                                    ? ThemeResolver.materialYouDraggableByBaseTheme
                                    : ThemeResolver.materialYouStylesByBaseTheme,
                            (currentTheme & 1));

                    int colorBitMask = (currentTheme & 0x7e);
                    activity.setTheme(MapsKt.getValue(themeResourceMap, colorBitMask));
                } else {
                    activity.setTheme(ThemeResolver.getThemeResource(currentTheme, transparentTheme));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof EditFeedActivity) {
                    editFeedOpen = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof EditFeedActivity) {
                    editFeedOpen = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activeActivities--;
                activityCount = activeActivities;
            }
        });
        // -1 comes back only when app_version has never been written.
        final int oldVersion = getPrefs().getInt("app_version", -1);
        if (oldVersion == -1) {
            final SharedPreferences prefs = getPrefs();
            final boolean normalAutoBackup = prefs.getBoolean("a_auto_b", true);
            final boolean dailyAutoBackup = prefs.getBoolean("a_auto_b_d", true);
            // Both backup flags default to true, so when the keys are absent the flag depends only
            // on ReaderPrefs.isProUser.
            boolean showDefaultPasswordDialog = ReaderPrefs.isProUser(prefs) &&
                    (normalAutoBackup || dailyAutoBackup);

            if (showDefaultPasswordDialog) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean("show_default_pass_dialog", true);
                editor.apply();
            }
        }
        // Any stored version below 50, including the missing -1, is raised to 50. Later launches
        // then read 50 and skip both blocks.
        if (oldVersion < 50) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putInt("app_version", 50);
            editor.apply();
        }
    }

    public final SharedPreferences getPrefs() {
        final SharedPreferences sharedPreferences = preferences;
        return sharedPreferences;
    }
}

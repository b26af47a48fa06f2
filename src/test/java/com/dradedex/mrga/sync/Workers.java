package com.dradedex.mrga.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Runs workers the way WorkManager does, without work-testing (not served here). */
public final class Workers {
    private Workers() {
    }

    /** Parameters of a first run attempt whose executors run tasks at once. */
    public static WorkerParameters parameters() {
        Executor direct = Runnable::run;
        SerialExecutor serial = new SerialExecutor() {
            @Override
            public boolean hasPendingTasks() {
                return false;
            }

            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        TaskExecutor taskExecutor = new TaskExecutor() {
            @Override
            public Executor getMainThreadExecutor() {
                Handler handler = new Handler(Looper.getMainLooper());
                return handler::post;
            }

            @Override
            public SerialExecutor getSerialTaskExecutor() {
                return serial;
            }
        };
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, taskExecutor, null, null, null);
    }

    /** The worker of the given class as WorkManager gets it: from the worker factory that App configures it with. */
    @SuppressWarnings("unchecked")
    public static <W extends ListenableWorker> W fromApp(Class<W> workerClass) {
        com.dradedex.mrga.App app = (com.dradedex.mrga.App) org.robolectric.RuntimeEnvironment.getApplication();
        return (W) app.workerFactory.createWorkerWithDefaultFallback(app, workerClass.getName(), parameters());
    }

    /** Runs a CoroutineWorker's doWork to its end. */
    public static ListenableWorker.Result run(androidx.work.CoroutineWorker worker) throws InterruptedException {
        return (ListenableWorker.Result) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> worker.doWork(continuation));
    }
}

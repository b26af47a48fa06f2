/*
 * Reacts to broadcast intents for four action strings, each carrying a page address in the "link"
 * extra. Share acts at once, while reader mode and feed creation each start an activity for the
 * address. Save runs a BackgroundWorker for the address on the IO scheduler and delivers its
 * outcome to UI callbacks on the main thread, keeping the subscription in the disposables bag. A
 * null action, an unknown action or a missing link does nothing.
 */
package com.dradedex.mrga.feature.webview;

import app.background.BackgroundWorker;

import android.content.Context;
import android.content.Intent;

import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.reader.ReaderActivity;

import ef.CallbackObserver;

import gd.ImageUrlParser;

import feature.view.widgets.UiUtils;

import java.util.Objects;

import feature.webview.hooks.CustomTabActionReceiverBase;
import feature.webview.hooks.EventConsumer;

import jf.CallableSingle;
import jf.ObserveOnOperator;

import k3.Intrinsics;

import app.addurl.Downloader;

import app.blockfilter.FeedItemDao;

import app.articles.UiCallbackConsumer;

import sf.DisposableUtils;

import tf.SchedulerProvider;

import ve.ThreadScheduler;

import xe.MainThreadSchedulers;

import ye.DisposableBag;

public final class CustomTabActionReceiver extends CustomTabActionReceiverBase {
    public FeedItemDao dataSource;
    public Downloader helper;
    /**
     * Collects the observer of each save action, added only after its subscribe call succeeds.
     */
    public final DisposableBag disposables = new DisposableBag(0);

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent first, before the null checks below.
        super.onReceive(context, intent);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        String url = intent.getStringExtra("link");
        String action = intent.getAction();
        if (action != null) {
            // The hash only narrows the choice; each case confirms with equals, since different
            // strings can share a hash, and returns without acting when the link extra is absent.
            switch (action.hashCode()) {
                case -1385079961:
                    if (action.equals("custom_tab_share") && url != null) {
                        UiUtils.share(context, "", url, null, null, true, 12);
                        return;
                    }
                    return;
                case -599269081:
                    if (action.equals("custom_tab_reader_mode") && url != null) {
                        Intent intent1 = new Intent(context, ReaderActivity.class);
                        intent1.putExtra("link", url);
                        // A receiver's context is not an activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK; the feed case below sets it too.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        return;
                    }
                    return;
                case -45070058:
                    if (action.equals("custom_tab_feed") && url != null) {
                        Intent subscribeIntent = CreateFeedActivity.Companion.createIntent(context, url);
                        subscribeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(subscribeIntent);
                        return;
                    }
                    return;
                case -44686091:
                    if (action.equals("custom_tab_save")  && url != null) {
                        DisposableBag bag = this.disposables;
                        // The worker gets this receiver and the link, and runs as the callable
                        // inside the Single built below.
                        BackgroundWorker worker = new BackgroundWorker(this, url);
                        // Work runs on the IO scheduler, results are delivered on the main thread
                        io.reactivex.rxjava3.core.SingleSource source = new CallableSingle<>(worker, 1).subscribeOn(SchedulerProvider.IO);
                        ThreadScheduler mainThread = MainThreadSchedulers.mainThread();
                        // The CallbackObserver hands a successful result to onSuccess, which also
                        // gets the receiver and link, and a failure to onError.
                        UiCallbackConsumer onSuccess = new UiCallbackConsumer(context, this, url);
                        EventConsumer onError = new EventConsumer(context);
                        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // Subscribing starts the work; the SchedulingObserver moves both
                            // callbacks onto the main thread.
                            source.subscribe(new ObserveOnOperator.SchedulingObserver<>(observer, mainThread));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ImageUrlParser.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The observer joins the bag only after subscribing has not thrown.
                        DisposableUtils.add(bag, observer);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /** The request code of the custom tab's action intents (the companion's constant that the save step reads). */
    public static final int REQUEST_CODE = 0;


}

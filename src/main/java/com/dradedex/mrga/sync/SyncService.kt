package com.dradedex.mrga.sync

import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import android.app.ForegroundServiceStartNotAllowedException
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder
import app.feed.backup.FeedService
import com.dradedex.mrga.feature.util.ChannelType
import com.dradedex.mrga.store.RssDatabase
import com.dradedex.plenary.R
import app.blockfilter.ArticleDao
import app.blockfilter.BlockedArticleBaseDao
import app.blockfilter.CategoryDao2 as FeedDao
import app.blockfilter.KeyedListDao
import entity.FeedEntity
import app.evsato.SyncSuccessConsumer as BackupSyncHandler
import app.evsato.ServiceCallback
import app.widget.WidgetUpdater
import app.evsato.EvsaToStep
import app.evsato.StaleFeedFilter
import app.evsato.SyncErrorConsumer
import app.evsato.SyncMapper
import evsato.SyncResultMapper
import app.evsato.SyncServiceBase
import app.evsato.SyncState
import app.evsato.SyncSuccessConsumer
import app.evsato.ValueExtractor
import javax.inject.Inject
import kotlin.random.Random
import lambdas.FeedKeySelectors
import lambdas.SyncResultFilters
import app.ui.ThemeResolver
import app.ui.pendingIntentImmutableFlags
import data.WidgetConfigurationStore

class SyncService : SyncServiceBase() {
    companion object ServiceLauncher {
        @JvmField
        val statusSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<SyncState>()
        val statusObservable: io.reactivex.rxjava3.core.Observable<SyncState> = io.reactivex.rxjava3.internal.operators.observable.ObservableHide(statusSubject)

        fun startSync(
            ctx: Context,
            categoryId: Long = -1,
            feedId: Long = -1,
            showNotif: Boolean = true,
            forceRefresh: Boolean = false,
            appLaunchSync: Boolean = false,
        ) {
            val serviceIntent = Intent(ctx, SyncService::class.java).apply {
                putExtra("category_id", categoryId)
                putExtra("feed_id", feedId)
                putExtra("force_refresh", forceRefresh)
                putExtra("show_notif", showNotif)
                putExtra("app_launch_sync", appLaunchSync)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    androidx.core.content.ContextCompat.startForegroundService(ctx, serviceIntent)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // Don't start the foreground service if it's not allowed
                }
            } else {
                androidx.core.content.ContextCompat.startForegroundService(ctx, serviceIntent)
            }
        }
    }

    @Inject
    lateinit var database: RssDatabase

    @Inject
    lateinit var feedService: FeedService

    @Inject
    lateinit var feedDao: FeedDao

    @Inject
    lateinit var norreLorDao: BlockedArticleBaseDao

    @Inject
    lateinit var articleDao: ArticleDao

    @Inject
    lateinit var deletedArticlesDao: KeyedListDao

    @Inject
    lateinit var defaultPreferences: SharedPreferences

    @Inject
    lateinit var prefsHelper: WidgetConfigurationStore

    val notificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @JvmField
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    @JvmField
    var requestId: Int = Random.nextInt()
    @JvmField
    var priority: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    val deletionIntent by lazy {
        val delIntent = Intent(this, NotifDeletionReceiver::class.java)
        PendingIntent.getBroadcast(
            this,
            2010,
            delIntent,
            pendingIntentImmutableFlags,
        )
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        priority = ThemeResolver.getAccentColor(defaultPreferences)

        val builder = Builder(this, ChannelType.ArticlesSync.id)
        builder.setOngoing(true)
        builder.setContentTitle(getString(R.string.syncing_feed))
        builder.setSmallIcon(R.drawable.ic_status_bar)
        builder.setProgress(0, 0, true)
        builder.setSound(null)
        builder.setVisibility(-1)
        builder.setColor(priority)
        val notification = builder.build()
        notificationManagerCompat.notify(10000, notification)

        startForeground(10000, notification)

        val currentTime = System.currentTimeMillis()

        val categoryId = intent?.getLongExtra("category_id", -1) ?: -1
        val feedId = intent?.getLongExtra("feed_id", -1) ?: -1
        val forceRefresh = intent?.getBooleanExtra("force_refresh", false) ?: false
        val showNotif = intent?.getBooleanExtra("show_notif", true) ?: true
        val appLaunchSync = intent?.getBooleanExtra("app_launch_sync", false) ?: false

        val feeds: io.reactivex.rxjava3.core.Single<List<FeedEntity>> =
            if (categoryId == -1L && feedId == -1L) {
                feedDao.observeAllList()
            } else if (feedId == -1L) {
                feedDao.observeByParent(categoryId)
            } else {
                feedDao.observeByFeed(feedId)
            }

        val feedStream =
            io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach(
                feeds.toFlowable(),
                BackupSyncHandler(categoryId, feedId, forceRefresh, appLaunchSync),
                io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            ).flatMapIterable(ValueExtractor.IDENTITY as io.reactivex.rxjava3.functions.Function<List<FeedEntity>, Iterable<FeedEntity>>)
        val staleFeeds = io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter(feedStream, StaleFeedFilter(forceRefresh, currentTime))

        // Sync up to 10 feeds at a time
        val syncResults =
            io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinct(staleFeeds, FeedKeySelectors.FEED, io.reactivex.rxjava3.internal.functions.Functions.createHashSet())
                .flatMap(SyncMapper(this, 0) as io.reactivex.rxjava3.functions.Function<Any, org.reactivestreams.Publisher<Any>>, false, 10, io.reactivex.rxjava3.core.Flowable.bufferSize())
        val filteredResults = io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter(syncResults, SyncResultFilters.RESULT)
        val firstStep = io.reactivex.rxjava3.internal.operators.flowable.FlowableMap(filteredResults, EvsaToStep(this, currentTime, 0))
        val secondStep = io.reactivex.rxjava3.internal.operators.flowable.FlowableMap(firstStep, EvsaToStep(this, currentTime, 1))

        val completion =
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle(secondStep),
                SyncResultMapper(forceRefresh, showNotif, this, categoryId, feedId, appLaunchSync),
            ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val observer =
            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
                SyncErrorConsumer(
                    categoryId,
                    feedId,
                    forceRefresh,
                    appLaunchSync,
                    this,
                ),
                { ServiceCallback(this, 0).accept(emptyList<FeedEntity>()) },
            )
        completion.subscribe(observer)
        disposables.add(observer)

        return START_STICKY
    }

    fun cancelSyncNotification() {
        notificationManagerCompat.cancel(10000)
        stopForeground(true)
    }

    /** Ends a sync: the widgets show the new articles, the progress notification goes and the service stops. */
    fun onSyncFinished() {
        WidgetUpdater.refreshAllWidgets(this, prefsHelper)
        cancelSyncNotification()
        stopSelf()
    }
}

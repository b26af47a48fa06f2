/*
 * Runs a feed sync as a foreground service. Callers go through startSync in the companion, which
 * packs the scope and flags into intent extras. onStartCommand posts the foreground notification,
 * picks the feeds and builds one reactive chain from them through BackupSyncHandler,
 * StaleFeedFilter, SyncMapper and two EvsaToStep steps, ending at a single success and error
 * observer. The companion's statusSubject is one static relay shared by every caller and service
 * instance. onSyncFinished ends a run by refreshing the widgets, removing the notification and
 * stopping the service.
 */
package com.dradedex.mrga.sync

import a0.k_2
import a0.o_2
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
import dao.FeedDao
import app.blockfilter.KeyedListDao
import entity.FeedEntity
import evsato.BackupSyncHandler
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
import sf.g
import app.ui.ThemeResolver
import ui.pendingIntentImmutableFlags
import data.WidgetConfigurationStore

class SyncService : SyncServiceBase() {
    /** The companion's type under the name that the merged Java holders declare it by (SyncService.Companion). */
    interface Companion

    companion object ServiceLauncher : Companion {
        /**
         * Static through the companion, so every service instance emits into this one relay, and
         * getStatusSubject, statusObservable and syncStatus all lead back to it.
         */
        @JvmField
        val statusSubject = s9.b_2<SyncState>()

        /** The sync states' relay, as the sync's first step reads it. */
        fun getStatusSubject(): s9.b_2<SyncState> = statusSubject
        val statusObservable: ve.l_2<SyncState> = if_.r_2(statusSubject)

        /** The companion itself, under the name that the sync's Java steps read it by (SyncService.companion). */
        @JvmField
        val companion: ServiceLauncher = this

        /** The companion under the name that the Java callers read it by (SyncService.Companion). */
        @JvmField
        val Companion: ServiceLauncher = this

        /** startSync with Kotlin's default mask, as the Java callers call it (bit 1 categoryId ... bit 5 appLaunchSync). */
        fun `startSync$default`(
            launcher: ServiceLauncher, ctx: Context, categoryId: Long, feedId: Long, showNotif: Boolean,
            forceRefresh: Boolean, appLaunchSync: Boolean, mask: Int,
        ) = launcher.startSync(
            ctx,
            if (mask and 2 != 0) -1 else categoryId,
            if (mask and 4 != 0) -1 else feedId,
            if (mask and 8 != 0) true else showNotif,
            if (mask and 16 != 0) false else forceRefresh,
            if (mask and 32 != 0) false else appLaunchSync,
        )

        /** [startSync] with Kotlin's default mask, under the name that the widget's refresh button calls. */
        fun startSyncWithDefaults(
            launcher: ServiceLauncher, ctx: Context, categoryId: Long, feedId: Long, showNotif: Boolean,
            forceRefresh: Boolean, appLaunchSync: Boolean, mask: Int,
        ) = `startSync$default`(launcher, ctx, categoryId, feedId, showNotif, forceRefresh, appLaunchSync, mask)

        /** The states of the syncs (in progress, completed), as the article lists follow them. */
        val syncStatus: io.reactivex.rxjava3.core.Observable<SyncState>
            get() = statusObservable

        /**
         * The extras written here are the ones onStartCommand reads back with the same keys and
         * defaults. A key renamed in only one place silently falls back to the default on the
         * reading side.
         */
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
            // On Android 12 and later, a refused background start throws
            // ForegroundServiceStartNotAllowedException, which is dropped here: no sync runs and
            // the caller gets no error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    b0.a_2.d(ctx, serviceIntent)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // Don't start the foreground service if it's not allowed
                }
            } else {
                b0.a_2.d(ctx, serviceIntent)
            }
        }
    }

    @Inject
    lateinit var database: RssDatabase

    @Inject
    lateinit var repository: FeedService

    @Inject
    lateinit var feedDao: FeedDao

    @Inject
    lateinit var syncStore: BlockedArticleBaseDao

    @Inject
    lateinit var articleDao: ArticleDao

    @Inject
    lateinit var deletedArticlesDao: KeyedListDao

    @Inject
    lateinit var defaultPreferences: SharedPreferences

    @Inject
    lateinit var notifier: WidgetConfigurationStore

    val notificationManagerCompat by lazy { o_2(this) }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    val disposables = ye.b_2(0)

    @JvmField
    var requestId: Int = Random.nextInt()
    @JvmField
    var priority: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        disposables.c()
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
        // priority holds the value from ThemeResolver.getAccentColor. It is set on every start,
        // before the notification builder reads it.
        priority = ThemeResolver.getAccentColor(defaultPreferences)

        val builder = k_2(this, ChannelType.ArticlesSync.id)
        builder.s = true
        builder.f(getString(R.string.syncing_feed))
        builder.C.icon = R.drawable.ic_status_bar
        builder.i(0, 0, true)
        builder.j(null)
        builder.x = -1
        builder.w = priority
        val notification = builder.c()
        // The notification is posted under id 10000, the same id that startForeground uses and
        // cancelSyncNotification removes, so all three act on one notification.
        notificationManagerCompat.b(10000, notification)

        startForeground(10000, notification)

        val currentTime = System.currentTimeMillis()

        // A START_STICKY restart can deliver a null intent. Every extra then takes its default,
        // which means a full sync of all feeds with the notification shown.
        val categoryId = intent?.getLongExtra("category_id", -1) ?: -1
        val feedId = intent?.getLongExtra("feed_id", -1) ?: -1
        val forceRefresh = intent?.getBooleanExtra("force_refresh", false) ?: false
        val showNotif = intent?.getBooleanExtra("show_notif", true) ?: true
        val appLaunchSync = intent?.getBooleanExtra("app_launch_sync", false) ?: false

        // feedId wins whenever it is set. categoryId 5 with feedId 12 loads only feed 12,
        // categoryId 5 with feedId -1 loads category 5, and both at -1 load every feed.
        val feeds: io.reactivex.rxjava3.core.Single<List<FeedEntity>> =
            if (categoryId == -1L && feedId == -1L) {
                feedDao.getAllFeeds()
            } else if (feedId == -1L) {
                feedDao.getFeedsInCategory(categoryId)
            } else {
                feedDao.getFeedsById(feedId)
            }

        val feedStream =
            gf.f_2(
                feeds.toFlowable(),
                BackupSyncHandler(categoryId, feedId, forceRefresh, appLaunchSync),
                cf.a_2.d,
                cf.a_2.c,
                cf.a_2.c,
            ).h(ValueExtractor.IDENTITY as io.reactivex.rxjava3.functions.Function<List<FeedEntity>, List<FeedEntity>>)
        // StaleFeedFilter and both EvsaToStep steps receive the same currentTime, so one run works
        // against a single instant.
        val staleFeeds = gf.h_2(feedStream, StaleFeedFilter(forceRefresh, currentTime))

        // Sync up to 10 feeds at a time
        val syncResults =
            gf.d_2(staleFeeds, FeedKeySelectors.FEED, cf.a_2.i_2.INSTANCE)
                .g(SyncMapper(this, 0) as io.reactivex.rxjava3.functions.Function<Any, org.reactivestreams.Publisher<Any>>, false, 10, ve.e_2.j)
        val filteredResults = gf.h_2(syncResults, SyncResultFilters.RESULT)
        // The two EvsaToStep steps differ only in their last argument, 0 and then 1, and the
        // second is built on the output of the first.
        val firstStep = gf.q_2(filteredResults, EvsaToStep(this, currentTime, 0))
        val secondStep = gf.q_2(firstStep, EvsaToStep(this, currentTime, 1))

        // SyncResultMapper and SyncErrorConsumer both receive this start's scope and flags, so the
        // success and failure paths know which feeds and options the run covered.
        val completion =
            jf.d_2(
                gf.c0_2(secondStep),
                SyncResultMapper(forceRefresh, showNotif, this, categoryId, feedId, appLaunchSync),
            ).j(tf.a_2.c)
        val observer =
            ef.h_2(
                SyncSuccessConsumer(this, 0),
                SyncErrorConsumer(
                    categoryId,
                    feedId,
                    forceRefresh,
                    appLaunchSync,
                    this,
                ),
            )
        // The observer is kept in disposables, the same object that onDestroy calls on after
        // super.onDestroy.
        completion.a(observer)
        disposables.g(observer)

        // START_STICKY lets the system recreate the service after it is killed, and that restart
        // is where the null intent handled above comes from.
        return START_STICKY
    }

    /**
     * Cancels the same id 10000 the notification was posted under; stopForeground(true) also takes
     * down the foreground notification.
     */
    fun cancelSyncNotification() {
        notificationManagerCompat.a(10000)
        stopForeground(true)
    }

    /** The database and DAOs under the names that the sync's steps (EvsaToStep) use. */
    val databse: RssDatabase
        get() = database

    /**
     * Same DAO as articleDao, under the name the sync's steps read.
     */
    val articlesDao: ArticleDao
        get() = articleDao

    /** The articles blocked by the feeds' keyword filters. */
    val norreLorDao: BlockedArticleBaseDao
        get() = syncStore

    /**
     * The end of a sync (with or without new articles to notify): the widgets show the synced articles, the
     * sync's notification goes and the service stops.
     */
    fun onSyncFinished() {
        app.widget.WidgetUpdater.refreshAllWidgets(this, notifier)
        cancelSyncNotification()
        // stopSelf comes last, after the widget refresh and the notification cancel, and leads to
        // onDestroy.
        stopSelf()
    }
}

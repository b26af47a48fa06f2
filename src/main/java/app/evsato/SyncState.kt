package app.evsato

/**
 * Sync states are keyed by category and feed ids.
 */
sealed class SyncState {
    /**
     * A sync still running, with the flags it was started with.
     */
    data class InProgress(
        val categoryId: Long,
        val feedId: Long,
        val isForceRefresh: Boolean,
        val isAppLaunchSync: Boolean
    ) : SyncState()

    /**
     * The same fields as InProgress, reported once the sync ends.
     */
    data class Completed(
        val categoryId: Long,
        val feedId: Long,
        val isForceRefresh: Boolean,
        val isAppLaunchSync: Boolean
    ) : SyncState()

    /** A sync's progress for a category or a feed: [pending] while queued, [finished] once done. */
    class Update(
        @JvmField val categoryId: Long,
        @JvmField val feedId: Long,
        @JvmField val pending: Boolean,
        @JvmField val finished: Boolean
    ) : SyncState()

    /** A sync is running; [showProgress] when the screen should dim and show its progress. */
    class Syncing(
        @JvmField val showProgress: Boolean
    ) : SyncState()
}

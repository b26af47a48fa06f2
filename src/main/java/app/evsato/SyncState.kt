package app.evsato

sealed class SyncState {
    data class InProgress(
        val categoryId: Long,
        val feedId: Long,
        val isForceRefresh: Boolean,
        val isAppLaunchSync: Boolean
    ) : SyncState()

    data class Completed(
        val categoryId: Long,
        val feedId: Long,
        val isForceRefresh: Boolean,
        val isAppLaunchSync: Boolean
    ) : SyncState()
}

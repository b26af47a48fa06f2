package app.backup

/**
 * Failure derives from BackupFailure, so code matching on BackupFailure also matches Failure.
 */
internal sealed class BackupResult {

    data class BackupSuccess(val message: Int) : BackupResult()

    data class Failure(override val message: Int, val incorrectPassWordError: Boolean = false) : BackupFailure()

    /** A backup or restore that failed, with the message (string resource) to show. */
    sealed class BackupFailure : BackupResult() {
        abstract val message: Int
    }

    object Pending : BackupResult()

    object Done : BackupResult()
}

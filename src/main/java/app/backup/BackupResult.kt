package app.backup

internal sealed class BackupResult {

    data class BackupSuccess(val message: Int) : BackupResult()

    data class Failure(val message: Int, val incorrectPassWordError: Boolean = false) : BackupResult()

    object Pending : BackupResult()

    object Done : BackupResult()
}

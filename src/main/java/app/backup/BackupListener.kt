package app.backup

/**
 * Told how connecting a cloud account goes: [onSuccess] when the connection starts,
 * [onFailure] once the account is connected (callers then open its backups), [onComplete] when it failed.
 */
interface BackupListener {
    fun onSuccess()

    fun onFailure()

    fun onComplete()
}

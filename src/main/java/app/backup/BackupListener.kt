package app.backup

/** Told how connecting a cloud account goes (callers open its backups once it is connected). */
interface BackupListener {
    fun onConnecting()

    fun onConnected()

    fun onConnectionFailed()
}

package app.backup

/** A backup that can't be opened with the given password. */
class BackupException(message: String, cause: Throwable? = null) : Exception(message, cause)

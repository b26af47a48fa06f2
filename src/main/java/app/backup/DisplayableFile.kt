package app.backup

/** A backup in a cloud storage: its file name, date (millis, -1 if unknown), storage id and whether it needs a password. */
data class DisplayableFile(
    @JvmField val name: String,
    @JvmField val date: Long,
    @JvmField val id: String,
    @JvmField val isPasswordProtected: Boolean,
)

package saveoptions

/** How an article is saved for offline reading: its text and images only, or with its media too. */
enum class SaveMode {
    Save,
    SaveWithMedia,
}

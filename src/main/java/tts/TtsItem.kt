package tts

/**
 * The articles the text-to-speech service is asked to read. Each waits as [ItemWrapper.Pending] until its
 * text is loaded, then is [ItemWrapper.Ready] to be spoken (FeedFunctions.IS_PENDING_ITEM picks the waiting ones).
 */
object TtsItem {
    sealed class ItemWrapper {
        abstract val item: TtsState.Item

        /** Asked for; its text is still being loaded. */
        class Pending(override val item: TtsState.Item) : ItemWrapper()

        /** Its text is loaded and can be spoken. */
        class Ready(override val item: TtsState.Item, val text: String) : ItemWrapper()
    }
}

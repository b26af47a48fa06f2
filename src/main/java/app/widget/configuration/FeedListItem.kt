package app.widget.configuration

import app.ui.sheet.KeyedItem as Keyed
import app.ui.sheet.Selectable

sealed class FeedListItem(override val key: Any) : Keyed, Selectable {

    data class Feed(
        val id: Long,
        val name: String,
        val url: String,
        val iconUrl: String?,
        val description: String?,
        override val isSelected: Boolean
    ) : FeedListItem(id)

    data class Category(
        val id: Long,
        val name: String,
        override val isSelected: Boolean
    ) : FeedListItem(id)
}

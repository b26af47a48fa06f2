package app.widget.configuration

import app.ui.sheet.KeyedItem as Keyed
import app.ui.sheet.Selectable

/**
 * key is the id, so a feed and a category with the same id share a key.
 */
sealed class FeedListItem(override val key: Any) : Keyed, Selectable {

    data class Feed(
        val id: Long,
        val name: String,
        val url: String,
        val iconUrl: String?,
        val description: String?,
        override val isSelected: Boolean
    ) : FeedListItem(id) {
        /** The feed's id and name, under the names that the widget's save action reads. */
        @JvmField
        val feedId: Long = id

        @JvmField
        val feedName: String = name

        /**
         * For example, mask 3 keeps the old id and name and takes the rest from the arguments; bit
         * 32 keeps isSelected. When bit 2 or 4 is clear, name or url must be non-null, or !!
         * throws.
         */
        companion object {
            /** copy, with the data class's default mask: each set bit (1 id ... 16 description) keeps the old value. */
            @JvmStatic
            fun copyWith(
                feed: Feed, id: Long, name: String?, url: String?, iconUrl: String?, description: String?,
                isSelected: Boolean, mask: Int,
            ): Feed = Feed(
                if (mask and 1 != 0) feed.id else id,
                if (mask and 2 != 0) feed.name else name!!,
                if (mask and 4 != 0) feed.url else url!!,
                if (mask and 8 != 0) feed.iconUrl else iconUrl,
                if (mask and 16 != 0) feed.description else description,
                if (mask and 32 != 0) feed.isSelected else isSelected,
            )
        }
    }

    data class Category(
        val id: Long,
        val name: String,
        override val isSelected: Boolean
    ) : FeedListItem(id) {
        /** The category's id and name, under the names that the widget's save action reads. */
        @JvmField
        val categoryId: Long = id

        @JvmField
        val categoryName: String = name

        /**
         * For example, mask 4 keeps the old isSelected and takes id and name from the arguments.
         * With bit 2 clear, a null name throws.
         */
        companion object {
            /** copy, with the data class's default mask: each set bit (1 id, 2 name, 4 isSelected) keeps the old value. */
            @JvmStatic
            fun copyWith(category: Category, id: Long, name: String?, isSelected: Boolean, mask: Int): Category =
                Category(
                    if (mask and 1 != 0) category.id else id,
                    if (mask and 2 != 0) category.name else name!!,
                    if (mask and 4 != 0) category.isSelected else isSelected,
                )
        }
    }

    /** isSelected, under the getter name that the widget's save action calls. */
    fun getIsSelected(): Boolean = isSelected
}

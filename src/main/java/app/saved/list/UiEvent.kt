package app.saved.list

import entity.SavedArticle

sealed class UiEvent {
    data class ItemClick(val position: Int) : UiEvent()
    data class LongClick(val position: Int) : UiEvent()
    data class Favorite(val position: Int) : UiEvent()
    data class Tag(val article: SavedArticle): UiEvent()
    data class Share(val article: SavedArticle) : UiEvent()
}

package app.saved.list

import entity.SavedArticle

sealed class ArticleEvent(val article: SavedArticle)

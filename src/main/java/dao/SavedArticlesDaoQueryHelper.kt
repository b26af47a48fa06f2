package dao

import app.blockfilter.FeedItemDao
import entity.SavedArticle
import io.reactivex.Flowable

/** The search tab's search of the saved articles, as an RxJava 2 stream for the search view model. */
class SavedArticlesDaoQueryHelper(private val savedArticleDao: FeedItemDao) {

    /** The saved articles whose title, description, author or address contains the term (all of them for none). */
    fun search(term: String): Flowable<List<SavedArticle>> =
        Flowable.fromPublisher(savedArticleDao.observeAllPage(Int.MAX_VALUE, 0)).map { articles ->
            if (term.isBlank()) {
                articles
            } else {
                articles.filter { article ->
                    listOfNotNull(article.title, article.description, article.byline, article.link)
                        .any { it.contains(term, ignoreCase = true) }
                }
            }
        }
}

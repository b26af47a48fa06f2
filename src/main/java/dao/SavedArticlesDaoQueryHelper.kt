package dao

import app.blockfilter.FeedItemDao
import entity.SavedArticle
import io.reactivex.Flowable

/** The search tab's search of the saved articles, as an RxJava 2 stream for the search view model. */
class SavedArticlesDaoQueryHelper(private val savedArticleDao: FeedItemDao) {

    /** The saved articles whose title, description, author or address contains the term (all of them for none). */
    fun search(term: String): Flowable<List<SavedArticle>> =
        // Every saved article: the page queries take the favourite and read filters (null = either), not a limit.
        Flowable.fromPublisher(savedArticleDao.observePage(null, null)).map { articles ->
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

package app.articles

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/** Shows the articles as a grid or a list as the stored layout ("article_list_type": "grid" or "list") changes. */
class ArticleLayoutConsumer(
    val fragment: ArticleListFragment,
    val gridLayoutManager: GridLayoutManager,
    val listLayoutManager: LinearLayoutManager,
) : io.reactivex.rxjava3.functions.Consumer<String> {
    override fun accept(value: String) {
        fragment.applyLayout(if (value == "grid") gridLayoutManager else listLayoutManager)
    }
}

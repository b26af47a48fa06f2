package app.articles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.paging.PagingData
import androidx.paging.map
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.reflect.KClass

/*
 * What the article list's R8-split pieces (the paging collectors) and the list itself expect around
 * ArticleListFragment and ArticleView.
 */

/** One of the coroutines that feed a page of articles into the list's adapter. */
interface ArticlesFragmentCollector {
    suspend operator fun invoke()
}

/** The same article with its read state and its selection replaced. */
fun ArticleView.copy(read: Boolean = this.read, selected: Boolean = this.selected): ArticleView =
    ArticleView.copy(this, null, null, null, null, null, null, null, null, false, null, null, selected, read, false, false,
        0L, null, null, null, null, null, false, 0, 0, null, 0, 0, 0x7FFFFFF and 0x1800.inv())

/** The list row of an article of the database. */
fun ArticleFeedView.toArticleView(): ArticleView = ArticleViewMapper.toArticleView(this)

/** The article's summary: its description. */
val ArticleView.summary: String? get() = description

/** The article's own image, else its cover image. */
val ArticleView.imageUrl: String? get() = image ?: coverImage

/** The icon of the article's feed. */
val ArticleView.feedImageUrl: String? get() = iconUrl

private val YOUTUBE_ID = Regex("""(?:youtube\.com/(?:watch\?(?:.*&)?v=|embed/|shorts/)|youtu\.be/)([A-Za-z0-9_-]{11})""")

/** The YouTube video the article links to, if any. */
fun ArticleView.videoId(): String? = link?.let { YOUTUBE_ID.find(it)?.groupValues?.get(1) }

/** Whether the article is a YouTube video. */
fun ArticleView.isVideo(): Boolean = videoId() != null

/** The image to show full screen for the article: its own image, else its cover image. */
fun ArticleView.mediaImageUrl(): String? = imageUrl

/** The selection as the list counts it: the number of selected articles. */
val ArticlesViewModel.ActionsViewState.count: Int get() = noOfItems

/** Whether saving the selection offers the choice of saving its media too. */
val ArticlesViewModel.ActionsViewState.showSaveOptions: Boolean get() = hasAtleastOneMedia

/** Adds a subscription to the screen's disposables. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.rxjava3.disposables.Disposable) {
    add(disposable)
}

/** Adds an RxJava 2 subscription (the list's scroll events) to the screen's RxJava 3 disposables. */
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.disposables.Disposable) {
    add(io.reactivex.rxjava3.disposables.Disposable.fromAction { disposable.dispose() })
}

/**
 * Subscribes one of the list's event consumers (an RxJava 3 consumer) to an RxJava 2 source: the list's load
 * states and its scroll events.
 */
fun <T : Any> io.reactivex.Observable<T>.subscribe(consumer: ArticlesEventConsumer): io.reactivex.disposables.Disposable =
    subscribe { value -> consumer.accept(value) }

/** The view model of a fragment from a store and, if given, a factory (else the fragment's default factory). */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> = lazy {
    ViewModelProvider(storeProducer(), factoryProducer?.invoke() ?: defaultViewModelProviderFactory, defaultViewModelCreationExtras)[viewModelClass.java]
}

/** Shows a page of articles: the adapters are paging adapters of any row, and their rows are articles. */
@Suppress("UNCHECKED_CAST")
suspend fun ArticlesAdapter.submitData(data: androidx.paging.PagingData<ArticleView>) {
    (this as androidx.paging.PagingDataAdapter<Any, *>).submitData(data as androidx.paging.PagingData<Any>)
}

/** The page with each article turned into a list row by [collector] (the "all articles" list's mapping). */
fun PagingData<ArticleFeedView>.map(collector: AllArticlesFlowCollector): PagingData<ArticleView> =
    map { view: ArticleFeedView -> collector(view) }

/** The "all articles" page flow as the list's collector builds it: first the pages, then the view model. */
fun ArticleStateMapFlowOne(upstream: kotlinx.coroutines.flow.Flow<PagingData<ArticleFeedView>>): (ArticlesViewModel) -> ArticleStateMapFlowOne =
    { viewModel -> ArticleStateMapFlowOne(upstream, viewModel) }

/** The "unread articles" page flow as the list's collector builds it: first the pages, then the view model. */
fun ArticleStateMapFlowTwo(upstream: kotlinx.coroutines.flow.Flow<PagingData<ArticleFeedView>>): (ArticlesViewModel) -> ArticleStateMapFlowTwo =
    { viewModel -> ArticleStateMapFlowTwo(upstream, viewModel) }

/** The unread list's step on each page: clears the selection, as its R8 step (UnreadArticlesFlowCollector) does. */
fun UnreadArticlesFlowCollector(viewModel: ArticlesViewModel): suspend () -> Unit =
    { ArticlesViewModel.clearSelectionIfAny(viewModel) }

/** The "all articles" list's step on each page: clears the selection, as its R8 step (AllArticlesFlowCollector2) does. */
fun AllArticlesFlowCollector2(viewModel: ArticlesViewModel): suspend () -> Unit =
    { ArticlesViewModel.clearSelectionIfAny(viewModel) }

/** Whether the stored set of domains holds this one. */
fun com.f2prateek.rx.preferences3.Preference<Set<String>>.contains(domain: String?): Boolean = get().contains(domain)

/** The favorites list's row mapping, by the name its page flow uses: the same as [FavoriteArticlesFlowCollector2]. */
fun FavoriteArticlesFlowCollector(viewModel: ArticlesViewModel): suspend (ArticleFeedView) -> ArticleView =
    { view -> FavoriteArticlesFlowCollector2(viewModel)(view) }

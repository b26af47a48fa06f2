/*
 * Runs one callback, e, for many screens, view models and services, and picks its behaviour from
 * the integer kind fixed when the object is built. Each public constructor pairs one receiver type
 * with its own kind from 0 to 29 and stores the receiver as target. When e is called, it casts
 * target back to that type and casts o1 to the value type that branch expects. The branches start
 * activities, push values into observable state, update download-progress notifications, split
 * text for speech synthesis, or show the web server's state. Kind 29, and any kind not matched,
 * falls to the last branch.
 */
package app.ui2

import app.belberia.AudioChunkConcatenator
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.feed.create.FeedResult
import com.google.android.material.button.MaterialButton
import com.dradedex.common.ThemeChangeHelper
import com.dradedex.mrga.feature.assistant.events.sources.EventSource
import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity
import com.dradedex.mrga.feature.assistant.list.AssistantListActivity
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity
import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersActivity
import com.dradedex.mrga.feature.norrelor.NorreLorViewModel
import com.dradedex.mrga.feature.downloader.DownloaderService
import com.dradedex.mrga.feature.feed.FeedViewModel
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.mrga.feature.newfeed.create.UrlCheckerViewModel
import com.dradedex.mrga.feature.reader.ReaderViewModel
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel
import com.dradedex.mrga.feature.savedarticles.savedarticlestags.SavedArticleTagsModel
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.categories.RecommendedCategoriesActivity
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity
import com.dradedex.mrga.feature.tag.TagsViewModel
import com.dradedex.mrga.feature.tts.TtsService
import com.dradedex.mrga.feature.util.ChannelType
import com.dradedex.mrga.feature.util.RecyclerViewScrollPager
import com.dradedex.mrga.feature.web.AccessWebActivity
import com.dradedex.mrga.feature.web.WebServerService
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.TagEntity
import com.dradedex.plenary.R
import app.tts.MergeErrorHandler
import app.tts.NoOpAction
import app.tts.SynthesisResultHandler
import app.tts.TtsEngineManager
import app.tts.UtteranceListener
import app.ui.hideKeyboard
import app.ui.pendingIntentFlags
import feature.substack.SubstackNewsletter
import feature.view.widgets.hideSystemUi
import feature.view.widgets.showSystemUi
import feature.view.widgets.showToast
import app.connection.state.ServiceState as ServerState
import app.util2.localNewsIntent
import java.io.File
import androidx.core.app.NotificationCompat
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.addurl.AddUrlDialogFragment
import app.addurl.NotificationProgressData
import kotlinx.coroutines.Job
import app.saved.list.SavedArticlesAdapter
import app.saved.list.SavedArticlesEvent
import app.logging.logDebug

/**
 * Kind and target are always set together by one public constructor, so each branch's unchecked
 * cast of target matches. Building an instance with a kind that does not match its target would
 * throw ClassCastException on the first call to e.
 */
class ChangeObserver private constructor(val kind: Int, val target: Any) : af.f_2<Any?> {
    constructor(k: Fragment) : this(7, k)
    constructor(k: Preference) : this(14, k)
    constructor(k: SwitchPreferenceCompat) : this(13, k)
    constructor(k: bc.SubscriptionDialogFragment) : this(11, k)
    constructor(k: ThemeChangeHelper) : this(0, k)
    constructor(k: EventSourcesActivity) : this(1, k)
    constructor(k: CountriesActivity) : this(2, k)
    constructor(k: SubstackNewslettersActivity) : this(3, k)
    constructor(k: NorreLorViewModel) : this(4, k)
    constructor(k: DownloaderService) : this(6, k)
    constructor(k: FeedViewModel) : this(8, k)
    constructor(k: FeedPreviewActivity) : this(10, k)
    constructor(k: UrlCheckerViewModel) : this(12, k)
    constructor(k: ReaderViewModel) : this(16, k)
    constructor(k: SavedArticleWebViewActivity) : this(17, k)
    constructor(k: SavedArticlesViewModel) : this(19, k)
    constructor(k: SavedArticleTagsModel) : this(21, k)
    constructor(k: RecommendedCategoriesActivity) : this(22, k)
    constructor(k: TagsViewModel) : this(23, k)
    constructor(k: TtsService) : this(24, k)
    constructor(k: RecyclerViewScrollPager) : this(26, k)
    constructor(k: AccessWebActivity) : this(29, k)
    constructor(k: TtsEngineManager) : this(25, k)
    /**
     * Kind 27 later casts this function to Function1<String, Any?> and passes it a String.
     * Generics are erased, so a function that expects another argument type fails only when it is
     * invoked, not here.
     */
    constructor(k: Function1<*, *>) : this(27, k)
    constructor(k: app.binding.FragmentBindingHolder) : this(28, k)
    constructor(k: websettings.WebSettingsFragment) : this(15, k)
    constructor(k: AddUrlDialogFragment) : this(5, k)
    constructor(k: SavedArticlesAdapter) : this(18, k)
    constructor(k: app.saved.SavedFragment) : this(20, k)
    constructor(k: feature.feedlist.FeedListDialogFragment) : this(9, k)

    /**
     * The type of o1 depends on kind, and a value of the wrong type throws ClassCastException
     * inside the branch. The method returns nothing and works only through side effects on target.
     */
    override fun e(o1: Any?) {
        when (kind) {
            0 -> {
                // Restarts the host activity with its own launch intent and fades between the old
                // and new instances; finish comes after startActivity, so the new copy is launched
                // before the current one closes.
                val k = target as ThemeChangeHelper
                k.activity.run {
                    startActivity(intent)
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                    finish()
                }
            }
            1 -> {
                val k = target as EventSourcesActivity
                val source = o1 as EventSource
                // A source whose RSS info is blank opens the create-feed screen with its primary
                // feed URL. Otherwise rssInfoUrl is opened through the link manager, and the !!
                // throws if that URL is null.
                val m1 = if (source.isRssInfoBlank()) {
                    Intent(k, CreateFeedActivity::class.java).apply { putExtra("url", source.primaryFeedUrl) }
                } else {
                    (k.linkManagerFactory as app.di.LinkManagerFactoryImpl).create(k, source.rssInfoUrl!!)
                        .buildOpenIntent(source.sourceName)
                }
                k.startActivity(m1)
                Unit
            }
            2 -> {
                val k = target as CountriesActivity
                // Opens formUrl through the link manager with an empty string as the open intent's
                // name; o1 is ignored.
                k.startActivity((k.linkManagerFactory as app.di.LinkManagerFactoryImpl).create(k, k.formUrl).buildOpenIntent(""))
            }
            3 -> {
                val k = target as SubstackNewslettersActivity
                val o_1 = o1 as SubstackNewsletter
                val link = o_1.url
                val intent = Intent(k, CreateFeedActivity::class.java).apply { putExtra("url", link) }
                // The create-feed result comes back to this activity under request code 108.
                k.startActivityForResult(intent, 108)
            }
            4 -> {
                val k = target as NorreLorViewModel
                val list = o1 as List<entity.NorreLorEntity>
                // The whole list replaces the previous value; it is not merged with it.
                k.norreLor.setValue(list)
            }
            5 -> {
                val k = target as AddUrlDialogFragment
                // The Save button is enabled only for non-null, non-empty text, so whitespace-only
                // text still counts as filled. The fragment's view must exist, because a null view
                // makes the cast to MaterialButton throw.
                val sequence = o1 as CharSequence?
                (k.view?.findViewById<View>(R.id.btnSave) as MaterialButton).isEnabled =
                    sequence != null && sequence.isNotEmpty()
            }
            6 -> {
                val k = target as DownloaderService
                val p = o1 as NotificationProgressData
                val f = k.downloader()
                // Active downloads are looked up by link. A missing task or a null job yields null
                // at the next line, which the elvis turns into true, so the notification is
                // cancelled just as for a cancelled job.
                val task = f.activeDownloads[p.link]
                val isCancelled = task?.job as Job?
                val stopChildDownloadAction = isCancelled?.isCancelled ?: true
                if (stopChildDownloadAction) {
                    // The notification id is always link.hashCode(), so notify and cancel for one
                    // link hit the same notification. Two links with equal hash codes would share
                    // one.
                    k.notificationManager.cancel(p.link.hashCode())
                } else {
                    val title = p.feedName
                    val postTitle = p.title
                    val link = p.link
                    when (val progress = p.progress) {
                        -1 -> {
                            k.notificationManager.cancel(link.hashCode())
                            Unit
                        }
                        else -> {
                            // Builders that are not cached yet get a fresh one for this update
                            val builder = k.builders[link] ?: run {
                                val cancelIntent = Intent().apply {
                                    action = "download_cancel_child"
                                    putExtra("article_link_key", link)
                                    putExtra("title", postTitle)
                                }
                                // The cancel intent names no component, only the action, and
                                // carries the link and title extras so whoever handles the
                                // broadcast can tell which download to stop.
                                val cancelPendingIntent = PendingIntent.getBroadcast(k, kg.c_2.k.b(), cancelIntent, pendingIntentFlags)
                                val notificationChannelId = ChannelType.ArticlesDownload.channelId()
                                val builder = a0.k_2(k, notificationChannelId)
                                builder.b(a0.i_2(R.drawable.ic_close, "Cancel", cancelPendingIntent))
                                builder.setSmallIcon(R.drawable.ic_status_bar)
                                builder.setContentTitle(postTitle)
                                builder.setShowWhen(false)
                                builder.setOngoing(true)
                                title?.also(builder::setSubText)
                                // On API 24 and above the notification joins the group "6"; below
                                // that, the group is not set and the builder shows the quantity
                                // string for a single saved article instead.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    builder.setGroup("6")
                                    builder.setGroupAlertBehavior(1)
                                } else {
                                    builder.setContentText(k.applicationContext.resources.getQuantityString(R.plurals.saving_articles, 1, 1))
                                }
                                builder.setOnlyAlertOnce(true)
                                builder.color = k.notificationColor
                                builder
                            }
                            // The title is set again even on a cached builder, so a reused builder
                            // shows the current post title.
                            builder.setContentTitle(postTitle)
                            // Progress is on a 0 to 100 scale: 40 posts a bar at 40 of 100, while
                            // 100 or more cancels the notification below instead of showing a full
                            // bar.
                            builder.setProgress(100, progress, false)
                            val notification = builder.build()
                            when {
                                progress < 100 -> k.notificationManager.notify(link.hashCode(), notification)
                                else -> k.notificationManager.cancel(link.hashCode())
                            }
                        }
                    }
                }
            }
            7 -> {
                val k = target as Fragment
                // The lock icon gets visibility 8 (View.GONE) when the flag is true and 0
                // (View.VISIBLE) otherwise. The fragment's view must exist, as in kind 5.
                val isPremium = o1 as Boolean
                (k.view?.findViewById<View>(R.id.cl_restore_data) as ConstraintLayout)
                    .findViewById<AppCompatImageView>(R.id.iv_restore_locked).visibility = if (isPremium) 8 else 0
            }
            8 -> {
                val k = target as FeedViewModel
                val categories = o1 as List<CategoryEntity>
                // An "All" entry is prepended only when there is more than one category and
                // "feed_all_tab" is true, which is the default when the key is absent. For
                // example, 3 categories give 4 tabs, while 1 category or an empty list is shown
                // unchanged.
                val isShowAllEnabled = k.prefs.getBoolean("feed_all_tab", true)
                if (categories.size > 1 && isShowAllEnabled) {
                    val list = listOf(CategoryEntity("All", 1, -1L))
                    k.viewState.setValue(FeedViewModel.ViewState.Content(list + categories))
                } else {
                    k.viewState.setValue(FeedViewModel.ViewState.Content(categories))
                }
            }
            9 -> {
                val k = target as feature.feedlist.FeedListDialogFragment
                // Only the OpenFeed action is handled, and any other action type throws on the
                // cast. The dialog is dismissed after the feed screen is started.
                k.startActivity(SingleFeedActivity.newIntent(k.requireContext(), (o1 as app.widget.configuration.FeedListAction.OpenFeed).feed))
                k.dismiss()
            }
            10 -> {
                val k = target as FeedPreviewActivity
                val a_1 = o1 as app.articles.PreviewArticle
                // Articles that are not clickable are ignored, and no intent is built for them.
                if (a_1.isClickable) {
                    k.startActivity(
                        (k.linkManagerFactory as app.di.LinkManagerFactoryImpl).create(k, a_1.link).buildArticleIntent(a_1.title)
                    )
                }
            }
            11 -> {
                val k = target as bc.SubscriptionDialogFragment
                val integer = o1 as Int
                // The integer is used as an index into Item.values(), so the enum's declaration
                // order must match the order of the items shown, and an index out of range throws
                // ArrayIndexOutOfBoundsException.
                when (bc.SubscriptionDialogFragment.Item.values()[integer]) {
                    bc.SubscriptionDialogFragment.Item.NEW_FEED -> {
                        val intent = CreateFeedActivity.newIntent(k.requireContext(), null)
                        k.startActivity(intent)
                        k.dismiss()
                        Unit
                    }
                    bc.SubscriptionDialogFragment.Item.IMPORT_OPML -> {
                        // Asks for any openable document of any MIME type, and the result returns
                        // under request code 100. Unlike the other items, this branch does not
                        // dismiss the dialog. When no app can handle the picker, a toast is shown
                        // instead.
                        try {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "*/*"
                            }
                            k.startActivityForResult(intent, 100)
                        } catch (e1: ActivityNotFoundException) {
                            showToast(k.requireActivity(), R.string.no_app_found_to_handle_request)
                        }
                    }
                    bc.SubscriptionDialogFragment.Item.RECOMMENDATIONS -> {
                        val intent = Intent(k.requireContext(), RecommendedCategoriesActivity::class.java)
                        k.startActivity(intent)
                        k.dismiss()
                    }
                    bc.SubscriptionDialogFragment.Item.RSS_ASSISTANT -> {
                        val intent = Intent(k.requireContext(), AssistantListActivity::class.java)
                        k.startActivity(intent)
                        k.dismiss()
                    }
                    bc.SubscriptionDialogFragment.Item.LOCAL_NEWS -> {
                        val intent = localNewsIntent(k.requireContext(), k.prefs)
                        k.startActivity(intent)
                        k.dismiss()
                    }
                    bc.SubscriptionDialogFragment.Item.SEARCH_FEEDS -> {
                        val intent = Intent(k.requireContext(), SearchFeedsActivity::class.java)
                        k.startActivity(intent)
                        k.dismiss()
                    }
                    else -> Unit
                }
                // The keyboard is hidden after every item, including unmatched ones. The host must
                // be an AppCompatActivity, or the cast throws.
                hideKeyboard(k.requireActivity() as androidx.appcompat.app.AppCompatActivity)
            }
            12 -> {
                val k = target as UrlCheckerViewModel
                val feedResult = o1 as FeedResult
                k.checkResults.accept(Result.success(feedResult))
            }
            13 -> {
                val k = target as SwitchPreferenceCompat
                val isChecked = o1 as Boolean
                // The switch's enabled state simply follows the boolean it observes, so false
                // greys it out.
                k.isEnabled = isChecked
            }
            14 -> {
                val k = target as Preference
                val value = o1 as String?
                if (e.c_2.c("FORCE_DARK")) {
                    k.isEnabled = value == "Integrated browser (Webview)"
                }
            }
            15 -> {
                val k = target as websettings.WebSettingsFragment
                val isChecked = o1 as Boolean
                // Turns the named component in this app's own package on or off to follow the
                // switch. DONT_KILL_APP keeps the running process alive across the change.
                val newState = if (isChecked) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                k.requireContext().packageManager.setComponentEnabledSetting(
                    ComponentName(k.requireActivity().packageName, "com.dradedex.mrga.reader_browser"),
                    newState,
                    PackageManager.DONT_KILL_APP
                )
            }
            16 -> {
                val k = target as ReaderViewModel
                val landscape = o1 as Boolean
                // Forwards the orientation flag unchanged to the model's landscapeMode.
                k.landscapeMode.accept(landscape)
            }
            17 -> {
                val k = target as SavedArticleWebViewActivity
                val isBookmarked = o1 as Boolean
                // True hides the system UI around the root layout, and false shows it again.
                when (isBookmarked) {
                    true -> hideSystemUi(k, k.rootLayout(), true)
                    false -> showSystemUi(k, k.rootLayout())
                }
            }
            18 -> {
                val k = target as SavedArticlesAdapter
                val i_1 = o1 as Int
                // The value is the clicked item's position, wrapped in an ItemClicked event.
                k.events.accept(SavedArticlesEvent.ItemClicked(i_1))
            }
            19 -> {
                val k = target as SavedArticlesViewModel
                val list = o1 as List<*>

                // Only the list's size is used and its contents are ignored, so an empty list sets
                // the count to 0.
                k.savedCount.setValue(list.size)
            }
            20 -> {
                val k = target as app.saved.SavedFragment
                // Each call shows a new add-URL dialog in the child fragment manager under the tag
                // "add_new".
                AddUrlDialogFragment().show(k.childFragmentManager, "add_new")
            }
            21 -> {
                val k = target as SavedArticleTagsModel
                val tags = o1 as List<TagEntity>
                val size1 = tags.size
                k.viewState.setValue(when {
                    // The "All" tag is prepended only for more than one tag, so 2 tags become 3
                    // entries, while 0 or 1 tags are shown as they are.
                    size1 > 1 -> {
                        val tags = listOf(TagEntity("All", -1L)) + tags
                        SavedArticleTagsModel.ViewState.Content(tags)
                    }
                    else -> SavedArticleTagsModel.ViewState.Content(tags)
                })
            }
            22 -> {
                val k = target as RecommendedCategoriesActivity
                // The chosen category travels to the next screen as the "category" extra.
                val intent = Intent(k, BelbeRiaActivity::class.java).apply { putExtra("category", o1 as CategoryEntity) }
                k.startActivity(intent)
            }
            23 -> {
                val k = target as TagsViewModel
                val list = o1 as List<TagEntity>
                // The list is stored on the model before the state is emitted, so anything that
                // reads tags while handling the new UiState sees the same list.
                k.tags = list
                k.uiState.accept(
                    TagsViewModel.UiState(
                        list,
                    )
                )
            }
            24 -> {
                val k = target as TtsService
                val paragraph = o1 as app.tts.ArticleReader.Paragraph
                val articleTitle = paragraph.articleTitle
                val paragraphString = paragraph.text
                // Every spoken piece repeats the article title; for example, title "News" and text
                // "Hello" become "News. Hello".
                val summary = "$articleTitle. $paragraphString"
                k.ttsSynthesizer.textToSpeak.accept(summary)
            }
            25 -> {
                val k = target as TtsEngineManager
                val value = o1 as String
                // The saved language tag is compared without case to each available locale's
                // language tag. When nothing matches, or no language is saved, the engine's
                // language is left unchanged.
                val savedLanguage = k.prefs.getString("tts_language", null)
                if (savedLanguage != null) {
                    val matchingLocale = k.ttobj.availableLanguages?.firstOrNull {
                        it.toLanguageTag().equals(savedLanguage, ignoreCase = true)
                    }
                    logDebug("Available language tags $matchingLocale")
                    matchingLocale?.also(k.ttobj::setLanguage)
                }
            
                val savedVoice = k.prefs.getString("tts_voice", null)
                // A saved voice is applied only when a voice with exactly that name is among the
                // engine's voices; otherwise the current voice stays.
                val availableVoices = k.ttobj.voices?.map { it.name }?.let(::ArrayList)
                if (savedVoice != null && availableVoices?.contains(savedVoice) == true) {
                    val voiceToSet = k.ttobj.voices.first { it.name == savedVoice }
                    k.ttobj.voice = voiceToSet
                }
            
                // Set the speech rate and pitch
                k.ttobj.setSpeechRate(1.0f)
                // Rate and pitch are reset to 1.0 on every call, which overrides any values set
                // earlier on the engine.
                k.ttobj.setPitch(1.0f)
            
                // The text is split into pieces no longer than the engine's input limit, cutting
                // mid-word where needed. With a limit of 4000, 9000 characters give pieces of
                // 4000, 4000 and 1000, while empty text gives no pieces and no files.
                val maxLength = TextToSpeech.getMaxSpeechInputLength()
            
                // Split value into smaller pieces
                val valueChunks = value.chunked(maxLength)
            
                // Create a subject for handling utterance completions
                val subject = io.reactivex.rxjava3.subjects.PublishSubject.create<Pair<String, File>>()
                // The subject is hidden so that subscribers cannot push into it. Each call adds a
                // new subscription to k.disposables, and disposing that collection ends them.
                k.disposables += subject.hide().subscribeBy(onNext = SynthesisResultHandler(k))
            
                // The counter starts at 0 and is handed to the utterance listener, so one mutable
                // count is shared across its callbacks for this batch of pieces.
                val progressCounter = kotlin.jvm.internal.Ref.IntRef()
            
                // Generate temporary files for each chunk
                val utteranceTempFiles = valueChunks.mapIndexed { index, chunk ->
                    val eachFile = File.createTempFile("test$index", ".mp3")
                    // Pieces and files keep the same order when they become (index, piece, file)
                    // triples. concatMapCompletable runs AudioChunkConcatenator on one triple at a
                    // time and starts the next only after the previous one completes, so merging
                    // follows index order. Completion is ignored, and an error goes to
                    // MergeErrorHandler and stops the remaining triples.
                    Pair(chunk, eachFile)
                }
            
                //#region complete listener
                k.ttobj.setOnUtteranceProgressListener(
                    UtteranceListener(subject, utteranceTempFiles, progressCounter, valueChunks)
                )
            
                //#region merge files
                val targetFiles = utteranceTempFiles.mapIndexed { index, h ->
                    Triple(index, h.first, h.second)
                }
            
                // Start concatenation process
                io.reactivex.rxjava3.core.Observable.fromIterable(targetFiles).concatMapCompletable(AudioChunkConcatenator(k)).subscribeBy(
                    onComplete = NoOpAction.INSTANCE,
                    onError = MergeErrorHandler.INSTANCE
                )
            }
            26 -> {
                val k = target as RecyclerViewScrollPager
                // Any emitted value triggers loading the next page; o1 itself is ignored.
                k.onLoadMore.run()
            }
            27 -> {
                val k = target as Function1<String, Any?>
                val cs = o1 as CharSequence
                // Leading and trailing whitespace is removed before the function sees the text, so
                // "  rss  " is passed as "rss".
                k.invoke(cs.trim().toString())
            }
            28 -> {
                val k = target as app.binding.FragmentBindingHolder
                // Idle shows the starting label with the info group hidden; Running shows the stop
                // label and its address; Stopped shows the start label; any other state leaves the
                // views as they are.
                when (val o_1 = o1 as ServerState) {
                    ServerState.Idle -> {
                        k.btnServer.setText(R.string.starting_server)
                        k.groupServerInfo.visibility = View.GONE
                    }
                    is ServerState.Running -> {
                        k.btnServer.setText(R.string.stop_server)
                        k.groupServerInfo.visibility = View.VISIBLE
                        k.tvServerAddress.text = o_1.address
                    }
                    ServerState.Stopped -> {
                        k.btnServer.setText(R.string.start_server)
                        k.groupServerInfo.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
            else -> {
                val k = target as AccessWebActivity
                val webServerState = WebServerService.stateSubject.value
                // o1 is ignored and the service's current state decides. While Idle nothing is
                // sent; Running sends ACTION_STOP, and any other state, such as Stopped, sends
                // ACTION_START.
                if (webServerState !is ServerState.Idle) {
                    val startWebServer = webServerState !is ServerState.Running
                    val action = when {
                        startWebServer -> "ACTION_START"
                        else -> "ACTION_STOP"
                    }
                    val serverService = Intent(k, WebServerService::class.java).apply {
                        setAction(action)
                        // force_stop is set to true for both start and stop requests.
                        putExtra("force_stop", true)
                    }
                    b0.a_2.d(k, serverService)
                }
            }
        }
    }
}

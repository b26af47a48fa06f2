@file:JvmName("ViewUtilsKt")

package app.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.FileContentCallable
import app.observers.LiveDataObserver
import app.ui2.ChangeObserver
import app.util2.ReaderPrefs
import com.bumptech.glide.Glide
import com.dradedex.plenary.R
import feature.view.widgets.SpacingItemDecoration
import ui.search.SearchViewQueryTextObservable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import okio.Buffer
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

val pendingIntentFlags = when {
    // From Android 12 a PendingIntent must state its mutability, or creating it throws. The
    // mutability flags do not exist before that level.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    else -> PendingIntent.FLAG_UPDATE_CURRENT
}

val pendingIntentMutableFlags = when {
    // FLAG_NO_CREATE makes the PendingIntent lookup return null when no matching intent exists
    // yet, instead of creating one.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE
    else -> PendingIntent.FLAG_NO_CREATE
}

val pendingIntentImmutableFlags = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE
    else -> 0
}

fun RecyclerView.applyLayoutAnimation(
    prefs: SharedPreferences,
    @AnimRes animResId: Int = R.anim.layout_animation_fall_down,
) {
    val isAnim = ReaderPrefs.isListAnimEnabled(prefs)
    if (isAnim) {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animResId)
        scheduleLayoutAnimation()
    } else {
        // Clears a previously applied LayoutAnimation at runtime.
        layoutAnimation = null
    }
}

fun animateButtonVisibility(
    button: Button,
    targetVisibility: Boolean
) {
    val context = button.context
    val animationRes = if (targetVisibility) {
        // Already shown means no replay. A button that is INVISIBLE is still animated in.
        if (button.visibility == View.VISIBLE) { return }
        button.visibility = View.VISIBLE
        button.clearAnimation()
        R.anim.bottm_up
    } else {
        // Only GONE counts as hidden. An INVISIBLE button is still animated out and ends up GONE.
        if (button.visibility == View.GONE) { return }
        button.clearAnimation()
        button.visibility = View.GONE
        R.anim.bottom_down
    }
    val animation = AnimationUtils.loadAnimation(context, animationRes)
    button.startAnimation(animation)
}

/**
 * Observe search query change with appropriate debounce.
 *
 * @param onDebouncedQueryTextChange Callback which will propagate the update.
 * */
fun SearchView.observeSearchQuery(
    onDebouncedQueryTextChange: (String) -> Unit
): Disposable {
    val searchViewQueryTextObservable = SearchViewQueryTextObservable(this)

    // The caller owns the returned Disposable and must dispose it to stop listening to the view.
    return searchViewQueryTextObservable.skipInitialValue()
        .debounce(400, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            ChangeObserver(onDebouncedQueryTextChange)
        )
}

/**
 * Returns timestamp formatted as a string like 00:00:00:00, 00:00:00,
 * 00:00 or 00, depending on its length. Returns 00:00 for values
 * that are not positive.
 *
 * @param millis Time in milliseconds
 */
fun formatDuration(millis: Int): String {
    // Positive values under one second still fall through, so 999 gives "00" and not "00:00".
    if (millis <= 0) {
        return "00:00"
    } else {
        // Whole seconds, truncated: 3725000 ms gives 3725 s, which is 0 days, 1 hour, 2 minutes
        // and 5 seconds, so "01:02:05".
        val seconds = (millis / 1000).toLong().coerceAtLeast(0)
        val day = TimeUnit.SECONDS.toDays(seconds)
        var hours = TimeUnit.SECONDS.toHours(seconds) - day * 24
        val minute = TimeUnit.SECONDS.toMinutes(seconds)
        var minutes = minute - TimeUnit.SECONDS.toHours(seconds) * 60
        var secs = TimeUnit.SECONDS.toSeconds(seconds) - minute * 60
        return when {
            day > 0 -> String.format("%02d", day) + ":" +
                    String.format("%02d", hours) + ":" +
                    String.format("%02d", minutes) + ":" +
                    String.format("%02d", secs)
            hours > 0 -> String.format("%02d", hours) + ":" +
                    String.format("%02d", minutes) + ":" +
                    String.format("%02d", secs)
            minutes > 0 -> String.format("%02d", minutes) + ":" +
                    String.format("%02d", secs)
            else -> String.format("%02d", secs)
        }
    }
}


/**
 * Method which reads a text file from a file path into a string.
 */
@Throws(FileNotFoundException::class)
fun readFileText(path: String): String {
    val file = File(path)
    val s = file.source()
    val buffer = Buffer()

    buffer.writeAll(s)
    // The whole file is held in memory and decoded as UTF-8.
    val text = buffer.readUtf8()
    s.close()
    buffer.clear()

    return text
}

/**
 * Adds a span lookup for a [RecyclerView] if its underlying
 * [LayoutManager] is a [GridLayoutManager].
 *
 * Note: Should be called after setting the adapter and the layout manager
 * for the recycler view.
 *
 * @param type1Span Span size for item viewType 1. The spanned size of the
 *  items in this type are set here.
 */
fun addSpanSizeLookup(
    adapter: RecyclerView.Adapter<*>,
    recyclerView: RecyclerView,
    type1Span: Int
) {
    val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
    // Each call adds another decoration, so call this once per recycler view.
    recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, 0, 15))
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Any view type other than 0 or 1 throws during layout.
            return when(adapter.getItemViewType(position)) {
                0 -> 1
                1 -> type1Span
                else -> throw IllegalArgumentException("Illegal item type")
            }
        }
    }
}

/**
 * Returns the initials from the receiver name. Take notes that
 * the white space is important. It acts as a delimiter.
 */
fun String.getInitials(): String {
    // Symbols become spaces before the split, so "ab-cd" counts as two words.
    val newName = replace("[^A-Za-z0-9\\s]".toRegex(), " ").trim()
        .replace("\\s+".toRegex(), " ")
    val regex = "\\s"
    // The limit of 2 keeps at most two parts, so "ab cd ef" gives "ac". An empty or
    // punctuation-only name leaves one empty part and gives "".
    val names = newName.split(regex.toRegex(), 2)
    val initials = names.map {
        // An empty part contributes an empty initial
        it.firstOrNull() ?: ""
    }.joinToString("")

    return initials
}

/**
 * Utility function which checks whether the Wi-fi is connected or not.
 * This doesn't actually check whether the phone is connected to the
 * internet. For checking connectedness, use [isOnline], instead.
 */
fun isWifiConnected(context: Context): Boolean {
    return try {
        val connectivityManager = context.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
    } catch (e: Exception) {
        true
    }
}

/**
 * Returns whether the device has internet connection or not.
 */
fun isOnline(context: Context): Boolean {
    val connectivityManager = context.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetwork and getNetworkCapabilities exist only from Android M.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // This checks only the transport type and not whether the network reaches the internet.
        // Any other transport counts as offline.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                -> true
            else -> false
        }
    } else {
        val netInfo = connectivityManager.activeNetworkInfo ?: return false
        netInfo.isConnected
    }
}

/**
 * Loads a file content into a string. This is done to load small
 * file asynchronously on a background thread using RxJava.
 */
fun loadFileAsync(filePath: String): Single<String> {
    val callable = FileContentCallable(filePath)
    // fromCallable emits on the subscribing io thread, so observe on the main thread before
    // updating views.
    return Single.fromCallable(callable)
        .subscribeOn(Schedulers.io())
}

/**
 * Extension function for setting html text as the receiver's text.
 *
 * @param source The html text to display.
 * @param ac the activity. Passed to the image click spans.
 * @param callback Lambda that will execute whenever a link is clicked.
 */
fun TextView.setHtmlText(
    source: String,
    ac: Activity,
    disposables: CompositeDisposable,
    scope: CoroutineScope,
    callback: (String) -> Unit
) {
    val imageGetter = HtmlImageGetter(
        disposables,
        resources,
        this,
        Glide.with(this),
        scope
    )
    val processedText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // LEGACY mode matches the block spacing of the older overload used below Android N.
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    } else {
        Html.fromHtml(source, imageGetter, null)
    }
    val spannableText = SpannableStringBuilder(processedText)
    // Replace the link spans with click handling spans
    spannableText.getSpans(0, processedText.length, URLSpan::class.java)
        .forEach {
            val start: Int = spannableText.getSpanStart(it)
            val end: Int = spannableText.getSpanEnd(it)
            val flags: Int = spannableText.getSpanFlags(it)
            // The click span takes the same range and flags before the original is removed, and it
            // keeps a reference to that original.
            spannableText.setSpan(
                // Handles the clicking of links
                UrlClickSpan(callback, it),
                start,
                end,
                flags
            )
            spannableText.removeSpan(it)
    }
    // Make the image spans clickable
    spannableText.getSpans(0, processedText.length, ImageSpan::class.java)
        .forEach {
            val start: Int = spannableText.getSpanStart(it)
            val end: Int = spannableText.getSpanEnd(it)
            val flags: Int = spannableText.getSpanFlags(it)
            spannableText.setSpan(
                ImageSpanClickListener(it, ac, it.source),
                start,
                end,
                flags
            )
        }

    // The SPANNABLE buffer and LinkMovementMethod are what let a TextView deliver taps to
    // clickable spans.
    setText(spannableText, TextView.BufferType.SPANNABLE)
    movementMethod = LinkMovementMethod.getInstance()
}

fun Resources.getSpanCount(): Int {
    return getInteger(R.integer.span_count)
}

/**
 * Returns a new [LiveData] that is fed by the receiver through a
 * [LiveDataObserver].
 */
fun <T> LiveData<T>.distinctLiveData(): LiveData<T> {
    val distinctLiveData = ObserverTrackingLiveData<T>()
    val observer = LiveDataObserver(distinctLiveData)
    distinctLiveData.addSource(this, observer)
    return distinctLiveData
}

/**
 * Extracts the id from youtube URL.
 */
fun String.extractYoutubeId(): String? {
    // This takes what follows youtu.be/, watch?v=, /videos/ or embed/, up to the first #, & or ?.
    // So "watch?v=abc&t=1" gives "abc", and a string with no marker gives null.
    val pattern: String = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
    return Regex(pattern)
        .find(this)?.value
}

/** The number of grid columns on a phone (values/ui_integers.xml's span_count), from which the layouts start. */
const val baseSpanCount = 2

/** The initials of [name], for the letter avatar of a feed without an icon (see [getInitials]). */
fun initials(name: String): String = name.getInitials()

/** [RecyclerView.applyLayoutAnimation] with the setting read through the screen's Rx preferences. */
fun RecyclerView.applyLayoutAnimation(
    prefs: com.f2prateek.rx.preferences3.RxSharedPreferences,
    @AnimRes animResId: Int,
) {
    // The animation is on when the setting has never been stored.
    if (prefs.getBoolean(ReaderPrefs.KEY_LIST_ANIMATION, true).get()) {
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animResId)
        scheduleLayoutAnimation()
    } else {
        layoutAnimation = null
    }
}

/**
 * [RecyclerView.applyLayoutAnimation] as called from Java with Kotlin's default-argument mask: bit 2 of
 * [mask] stands for "no animation given", which takes the default fall-down animation.
 */
fun applyDefaultLayoutAnimation(recyclerView: RecyclerView, prefs: SharedPreferences, @AnimRes animResId: Int, mask: Int) {
    recyclerView.applyLayoutAnimation(prefs, if ((mask and 2) != 0) R.anim.layout_animation_fall_down else animResId)
}

/** [addSpanSizeLookup] under the name the country list calls it by: items of type 1 take [spanCount] columns. */
fun setupCountWithGridLayout(adapter: RecyclerView.Adapter<*>, recyclerView: RecyclerView, spanCount: Int) =
    addSpanSizeLookup(adapter, recyclerView, spanCount)

/** The search view's query as the user types it, debounced (see [observeSearchQuery]). */
fun queryTextChanges(searchView: SearchView, onQuery: (String) -> Unit): Disposable =
    searchView.observeSearchQuery(onQuery)

/** The search view's query as the user types it, debounced (see [observeSearchQuery]). */
fun onQueryTextChanged(searchView: SearchView, onQuery: (String) -> Unit): Disposable =
    searchView.observeSearchQuery(onQuery)

/** [loadFileAsync] under the name the saved article reader calls: the file's text, read on the io scheduler. */
fun readFile(filePath: String): Single<String> = loadFileAsync(filePath)

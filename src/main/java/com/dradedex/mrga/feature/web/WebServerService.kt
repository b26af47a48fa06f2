/*
 * Runs a small HTTP server on port 8888 inside an Android service, answering browsers on the same
 * Wi-Fi network with the web page, its scripts and styles, images as data URLs, and JSON from the
 * data bridge. onStartCommand starts a ServerThread on "ACTION_START"; that thread binds the
 * socket, publishes Running with the address on the shared stateSubject relay, and gives each
 * accepted connection its own ClientThread. Each ClientThread reads the request line, maps the
 * path to a resource through an ordered chain of checks, writes one response and closes the
 * socket. Article page requests store their path in fields that the page's later detail requests
 * read, so the page request must come first. stopServer publishes Stopped and closes the socket,
 * which ends the accept loop through an IOException.
 */
package com.dradedex.mrga.feature.web

import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.IBinder
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.assistant.ConsumerDispatcher
import com.bumptech.glide.Glide
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dradedex.plenary.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.ui.AssetReader
import app.ui.AvatarColors
import common.accentColor
import app.ui.getInitials
import errors.log
import extensions.buildLazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import app.logging.Logs
import app.connection.state.BaseWebService
import app.connection.state.DataBridge
import app.connection.state.ServiceState
import feature.view.widgets.TextShapeDrawable
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder

class WebServerService : BaseWebService() {
    /**
     * These lateinit fields are not set in this class; they must be assigned before onStartCommand
     * (prefs is read there) and before requests arrive, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi
    lateinit var viewModel: DataBridge

    lateinit var assetReader: AssetReader

    /**
     * Created on the ServerThread and closed from stopServer on the calling thread.
     */
    private var serverSocket: ServerSocket? = null

    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null

    /**
     * Last feed and saved article page paths, shared by every ClientThread, so a detail request
     * always uses whichever page path was stored most recently.
     */
    private var articlePath: String? = null
    private var savedArticlePath: String? = null

    /**
     * FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and replaces
     * its extras.
     */
    val contentIntent: PendingIntent by buildLazy {
        val intent = Intent(this@WebServerService, AccessWebActivity::class.java)
        PendingIntent.getActivity(this@WebServerService, 110, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val statusBarIcon: Drawable by buildLazy {
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        val drawable = ContextCompat.getDrawable(this@WebServerService, R.drawable.ic_status_bar)!!.mutate()
        drawable.setTint(Color.parseColor(darkTheme.textColor))
        drawable
    }
    /**
     * Keyed by drawable resource id and never cleared, so each drawable is tinted and encoded once
     * per service instance.
     */
    private val imageCache = mutableMapOf<Int, String>()
    private val themeAdapter: JsonAdapter<Theme> by buildLazy {
        moshi.adapter(Theme::class.java)
    }
    val notificationManager: NotificationManagerCompat by buildLazy {
        NotificationManagerCompat.from(this@WebServerService)
    }

    lateinit var prefs: SharedPreferences
    /**
     * Refreshed from prefs on every start command; getAccentColorHex reads prefs again rather than
     * using this field.
     */
    var accentColor: Int = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // BehaviorRelay replays its latest value, so subscribers attaching later see Idle at once.
        stateSubject.accept(ServiceState.Idle)
    }

    override fun onDestroy() {
        stopServer()
        super.onDestroy()
    }

    /**
     * Any action other than the two below, including a null intent, only replaces the state
     * subscriber.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        accentColor = prefs.accentColor()
        when (intent?.action) {
            "ACTION_START" -> {
                stateSubject.accept(ServiceState.Idle)
                ServerThread().start()
            }
            "ACTION_STOP" -> stopServer()
        }

        // Disposing the old subscription first keeps a single ConsumerDispatcher, bound to the
        // newest intent, receiving state changes.
        subscription?.dispose()
        val disposable = stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerDispatcher(this, intent))
        subscription = disposable
        disposables += disposable

        return super.onStartCommand(intent, flags, startId)
    }

    private fun stopServer() {
        // Closing the socket makes the blocked accept() throw, so ServerThread also publishes
        // Stopped; a null socket is a no-op and close errors are ignored.
        stateSubject.accept(ServiceState.Stopped)
        try {
            serverSocket?.close()
        } catch (e: Exception) { }
    }

    private fun toDataUrl(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect; Base64.DEFAULT inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /** The address the server is reached at on the Wi-Fi network (host:port), shown in the running notification. */
    fun getIpAddress(): String = serverAddress

    val serverAddress: String
        get() {
            val wifi = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val info = wifi.connectionInfo
            val address = info.ipAddress
            val serverAddress = String.format("%d.%d.%d.%d",
                address and 0xff,
                address shr 8 and 0xff,
                address shr 16 and 0xff,
                address shr 24 and 0xff)
            return "$serverAddress:8888"
        }

    private inner class ServerThread : Thread() {
        override fun run() {
            try {
                // Binding fails with an IOException if the port is taken, which lands in the catch
                // and publishes Stopped.
                serverSocket = ServerSocket(8888)
                stateSubject.accept(ServiceState.Running(serverAddress))
                val server = serverSocket
                if (server != null) {
                    // The loop only ends through an exception, normally the one caused by
                    // stopServer closing the socket.
                    while(true) {
                        // Blocks until a browser connects; each connection gets its own thread
                        // with no limit on their number.
                        val socket: Socket? = server.accept()
                        socket?.let {
                            ClientThread(socket).start()
                        }
                    }
                }
            } catch (e: IOException) {
                stateSubject.accept(ServiceState.Stopped)
            }
        }
    }

    private inner class ClientThread(private val socket: Socket) : Thread() {
        override fun run() {
            try {
                val reader = BufferedReader(InputStreamReader(socket.getInputStream()))
                val output = PrintWriter(socket.getOutputStream(), true)
                var line: String? = reader.readLine()

                // Only the first request line is logged; later header lines are read but not
                // logged.
                Logs.log("Line $line")

                var getLine: String? = null
                // Reads lines until the GET request line or a blank line
                while (!line.isNullOrBlank()) {
                    // Example: "GET /feed_12 HTTP/1.1" gives get = 5 and http at the following
                    // space, so getLine is "feed_12".
                    if (line.startsWith("GET /")) {
                        val get = line.indexOf('/') + 1
                        val http = line.indexOf(' ', get)
                        getLine = line.substring(get, http)
                        break
                    }
                    line = reader.readLine()
                }

                // A bare "GET / HTTP/1.1", a non-GET request or an empty request all fall back to
                // the main page asset.
                if (getLine.isNullOrBlank()) {
                    getLine = "plenary_web.html"
                }

                // Branches are tested in order and the first match wins; remote and local images
                // must come before the generic "image_" branch because their names also start with
                // "image_".
                val split = getLine.split("/")
                val resource: String?

                when {
                    split.last() == "favicon.ico" -> {
                        resource = getDrawableDataUrlById(R.drawable.ic_pinterest)
                    }
                    split.last() == "articlepreview.js" -> {
                        resource = assetReader.readText("articlepreview.js")
                    }
                    split.last() == "savedarticle.js" -> {
                        resource = assetReader.readText("savedarticle.js")
                    }
                    split.last() == "index.js" -> {
                        resource = assetReader.readText("index.js")
                    }
                    split.last() == "semantic.min.css" -> {
                        resource = assetReader.readText("semantic.min.css")
                    }
                    getLine == "categories" -> {
                        resource = viewModel.categoriesJson()
                    }
                    getLine == "savedcategories" -> {
                        resource = viewModel.tagsJson()
                    }
                    split.any { it.startsWith("image_remote") } -> {
                        // Example: "image_remote_abc?feedName=My%20Feed&feedId=7" yields url
                        // "abc", name "My Feed" and id 7; a non-numeric id throws
                        // NumberFormatException, caught below.
                        val imageUrl = getLine.substringAfter("image_remote_").substringBefore("?feedName")
                        val decodedName = URLDecoder.decode(
                            getLine.substringAfter("?feedName=").substringBefore("&feedId="), "UTF-8")
                        val feedId = getLine.substringAfter("&feedId=")
                        val parsedFeedId = URLDecoder.decode(feedId, "UTF-8").toLong()
                        resource = loadRemoteImage(URLDecoder.decode(imageUrl, "UTF-8"),
                            decodedName, parsedFeedId)
                    }
                    split.any { it.startsWith("image_local") } -> {
                        val localId = getLine.substringAfter("image_local_")
                        resource = loadLocalImage(localId)
                    }
                    split.last().startsWith("image_") -> {
                        resource = getDrawableDataUrlByName(getLine.substringAfter("image_"))
                    }
                    split.last() == "getTheme" -> {
                        resource = getThemeJson()
                    }
                    split.last() == "accentColor" -> {
                        resource = getAccentColorHex()
                    }
                    getLine.endsWith("semantic.min.js") -> {
                        resource = assetReader.readText("semantic.min.js")
                    }
                    getLine.startsWith("feed/article") -> {
                        // The first request stores the path and returns the preview page; the
                        // page's follow-up with "&plenaryDetails=true" gets JSON for the stored
                        // path, not for the path in that follow-up.
                        resource = if (!getLine.endsWith("&plenaryDetails=true")) {
                            articlePath = getLine
                            assetReader.readText("articlepreview.html")
                        } else {
                            val article = articlePath
                            if (article != null) {
                                viewModel.articleJson(article.substringAfter("feed/article/"))
                            } else {
                                // A null resource is concatenated below, so the body becomes the
                                // text "null".
                                null
                            }
                        }
                    }
                    getLine.startsWith("saved/article") -> {
                        // Saved articles have three cases: file contents (checked against the
                        // articles folder), the page itself, or details JSON for the stored page
                        // path.
                        resource = if (!getLine.endsWith("&plenaryDetails=true")) {
                            if (getLine.contains("&plenaryContentDetails=true")) {
                                val filePath = getLine.substringAfter("&filePath=")
                                // only the saved articles' own text files, in the app's articles folder
                                if (File(filePath).canonicalPath.startsWith(File(filesDir, "articles").canonicalPath + File.separator))
                                    viewModel.readFile(filePath)
                                else null
                            } else {
                                savedArticlePath = getLine
                                assetReader.readText("savedarticle.html")
                            }
                        } else {
                            val savedArticlePath = savedArticlePath
                            if (savedArticlePath != null) {
                                viewModel.savedArticleJson(savedArticlePath.substringAfter("saved/article/"))
                            } else {
                                null
                            }
                        }
                    }
                    getLine.startsWith("feed_") -> {
                        // "feed_12" becomes id 12; a non-numeric id throws NumberFormatException,
                        // caught below, which closes the socket.
                        val id = getLine.substringAfter("_")
                        resource = viewModel.articlesJson(id.toLong())
                    }
                    getLine.startsWith("savedarticles_") -> {
                        val id = getLine.substringAfter("_")
                        resource = viewModel.savedArticlesJson(id.toLong())
                    }
                    else -> {
                        // Any other path is read as an asset of that name.
                        resource = assetReader.readText(getLine)
                    }
                }

                // Chosen from the raw path; a path such as "x.woff2" does not end with ".woff", so
                // the order of the two font checks does not matter.
                val contentType = when {
                    getLine.endsWith(".woff") -> "application/font-woff"
                    getLine.endsWith(".woff2") -> "application/font-woff2"
                    getLine.endsWith(".ttf") -> "application/x-font-ttf"
                    getLine.endsWith(".css") -> "text/css"
                    getLine.endsWith(".js") -> "text/javascript"
                    getLine.endsWith(".ico") -> "image/x-icon"
                    getLine.startsWith("image_") -> "image/png"

                    else -> "text/html"
                }

                output.print("HTTP/2.0 200\r\n")
                val body = resource + "\r\n"
                output.print("Content-Type: $contentType\r\n")
                // The length counts the encoded bytes of body, including the trailing CRLF, so
                // multi-byte characters are counted by bytes, not by characters.
                output.print("Content-Length: " + body.toByteArray().size + "\r\n")
                output.print("\r\n")
                output.print(body)

                output.flush()

                Logs.log("Returning for line $line")

                socket.close()
            } catch (e: IOException) {
                e.log()
            } catch (e: IllegalStateException) {
                e.log()
            } catch (e: NumberFormatException) {
                e.log()
                try {
                    socket.close()
                } catch (e: IOException) { }
            }
        }
    }

    /**
     * Builds a 300x169 rounded rectangle with the feed name's initials and a colour picked from
     * feedId; it is returned encoded whenever the Glide load throws.
     */
    private fun loadRemoteImage(url: String, feedName: String, feedId: Long): String? {
        Logs.log("Getting image for $url")

        val placeholder = TextShapeDrawable.newBuilder(this)
            .width(300)
            .height(169)
            .buildRoundRect(feedName.getInitials(),
                AvatarColors.colorFor(feedId),
                4)
        return try {
            val bitmapFuture = Glide.with(this)
                .asBitmap()
                .circleCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .load(url)
                .submit(300, 169)
            // get() blocks this client thread until Glide finishes or fails.
            val bitmap = bitmapFuture.get()
            toDataUrl(bitmap)
        } catch (e: Exception) {
            toDataUrl(placeholder.toBitmap())
        }
    }

    private fun loadLocalImage(fileName: String): String? {
        // fileName goes to Glide unchanged, and submit() without a size requests the original
        // dimensions; any failure returns the tinted status bar icon instead.
        return try {
            val bitmapFuture = Glide.with(this)
                .asBitmap()
                .placeholder(statusBarIcon)
                .error(statusBarIcon)
                .load(fileName)
                .submit()
            val bitmap = bitmapFuture.get()
            toDataUrl(bitmap)
        } catch (e: Exception) {
            toDataUrl(statusBarIcon.toBitmap())
        }
    }

    private fun getThemeJson(): String {
        // Always serializes darkTheme, whatever theme the app has selected.
        return themeAdapter.toJson(darkTheme)
    }

    private fun getAccentColorHex(): String {
        // toHexString gives "aarrggbb" and dropping two characters removes alpha: 0xFF2196F3
        // becomes "ff2196f3" and then "#2196f3".
        return "#${Integer.toHexString(prefs.accentColor()).substring(2)}"
    }

    private fun getDrawableDataUrlById(id: Int): String? {
        Logs.log("Getting image from id $id")

        // Cache lookup first; on a miss the drawable is tinted with darkTheme's text colour,
        // encoded and stored.
        return imageCache[id] ?: run {
            val drawable = ContextCompat.getDrawable(this, id)!!
            drawable.setTint(Color.parseColor(darkTheme.textColor))
            val dataUrl = toDataUrl(drawable.toBitmap())
            imageCache[id] = dataUrl
            dataUrl
        }
    }

    private fun getDrawableDataUrlByName(name: String): String? {
        Logs.log("Getting image from name $name")

        // getIdentifier returns 0 when no drawable has that name.
        return getDrawableDataUrlById(resources.getIdentifier(name, "drawable", packageName))
    }

    companion object {
        /**
         * Shared by every service instance and by any observer of the server state; BehaviorRelay
         * never terminates and replays the latest state to new subscribers.
         */
        val stateSubject = BehaviorRelay.create<ServiceState>()

        @JvmField
        val darkTheme = Theme(
            1,
            "#323232",
            "#212121",
            "#434343",

            "#FF0000",

            "#8f8f8f",
            "#f1f3f4",
            "#212121",

            "#323232",
            "#8f8f8f",

            "#ffffff"
        )

        @JvmField
        val lightTheme = Theme(
            2,
            "#ffffff",
            "#cccccc",
            "#eeeeee",

            "#00e5ff",

            "#9e9e9e",
            "#323232",
            "#cccccc",

            "#ffffff",
            "#9e9e9e",

            "#323232"
        )

        @JvmField
        val sepiaTheme = Theme(
            2,
            "#f4e7d8",
            "#DACDBE",
            "#E8DBCC",

            "#00e5ff",

            "#9e9e9e",
            "#323232",
            "#cccccc",

            "#ffffff",
            "#9e9e9e",

            "#323232"
        )

        @JvmField
        val blackTheme = Theme(
            2,
            "#000000",
            "#434343",
            "#232323",

            "#00e5ff",

            "#8f8f8f",
            "#f1f3f4",
            "#cccccc",

            "#ffffff",
            "#9e9e9e",

            "#323232"
        )
    }
}

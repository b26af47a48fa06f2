/*
 * Runs the screen that shows the web server's state and lets the user copy or share the server's
 * IP address and press the start button. onCreate first builds a Theme from the app and reader
 * colors and logs it as JSON. It then inflates the layout and subscribes the views to the server
 * state stream and to throttled clicks, adding each subscription to the inherited disposable. A
 * NetworkStateListener is registered in onStart and unregistered in onStop, so network events are
 * logged only while the screen is visible.
 */
package com.dradedex.mrga.feature.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import app.connection.state.BaseWebActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.dradedex.plenary.R
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAccessWebBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.logging.Logs
import app.ui2.ChangeObserver
import observers.ServerStateObserver
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences
import reader.resolveReaderTheme
import ui.getAttrColor

@AndroidEntryPoint
class AccessWebActivity : BaseWebActivity() {

    @Inject
    lateinit var rxPreferences: RxPreferences

    @Inject
    lateinit var moshi: Moshi

    /**
     * Lazy, so getSystemService runs on first use, after the activity has a context, and not
     * during construction.
     */
    private val clipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val connectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Lazy because moshi is injected by Hilt during super.onCreate; the first access is the log
     * call after that.
     */
    private val themeAdapter by lazy {
        moshi.adapter(Theme::class.java)
    }
    /**
     * Holds the callback registered in onStart so onStop can unregister that same instance; null
     * while stopped.
     */
    private var networkStateListener: NetworkStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val primaryColor = getAttrColor(R.attr.colorPrimary)
        val secondaryColor = getAttrColor(R.attr.colorAccent)
        val textColor = getAttrColor(android.R.attr.textColor)
        val lightTextColor = getAttrColor(R.attr.lightTextColor)
        val primaryColorVariant = getAttrColor(R.attr.colorPrimaryVariant)
        val backgroundColor = getAttrColor(R.attr.backgroundColor)
        val readerTheme = rxPreferences.resolveReaderTheme(this)
        val readerBackgroundColor = readerTheme.getBackgroundColor(isNightMode, this)
        val readerTextColor = readerTheme.getTextColor(this)
        val readerLightTextColor = readerTheme.getSecondaryColor(this)
        val readerVariantColor = readerTheme.getSurfaceColor(isNightMode, this)

        // Colors are written as "#" plus the hex digits after the alpha byte
        val theme = Theme(
            2,
            "#" + Integer.toHexString(primaryColor).substring(2),
            "#" + Integer.toHexString(primaryColorVariant).substring(2),
            "#" + Integer.toHexString(backgroundColor).substring(2),
            "#" + Integer.toHexString(secondaryColor).substring(2),
            "#" + Integer.toHexString(lightTextColor).substring(2),
            "#" + Integer.toHexString(textColor).substring(2),
            "#" + Integer.toHexString(readerVariantColor).substring(2),
            "#" + Integer.toHexString(readerBackgroundColor).substring(2),
            "#" + Integer.toHexString(readerLightTextColor).substring(2),
            "#" + Integer.toHexString(readerTextColor).substring(2)
        )
        // The theme is only serialized for this log line. For example, an opaque color 0xFF6200EE
        // gives "ff6200ee", and dropping two digits gives "#6200ee".
        Logs.log("Current theme string ${themeAdapter.toJson(theme)}")

        val binding = ActivityAccessWebBinding.inflate(layoutInflater)
        // The content view must be set before findViewById looks up the toolbar below.
        setContentView(binding.root)

        // observeOn moves each state onto the main thread, so ServerStateObserver can update the
        // binding's views whatever thread the service emits on.
        disposable += WebServerService.stateSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ServerStateObserver(binding))

        // throttleFirst lets only the first tap in each 400 ms window through; taps at 0, 150 and
        // 450 ms copy twice, at 0 and 450.
        disposable += binding.tvIpAddress.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reads the text at tap time, so it copies whatever the state observer last
                // displayed.
                val ipAddress = binding.tvIpAddress.text.toString()
                val clip: ClipData = ClipData.newPlainText(
                    getString(R.string.web_server_ip_address), ipAddress
                )
                clipboardManager.setPrimaryClip(clip)
                val s = getString(R.string.copied_to_clip_x, ipAddress)
                Snackbar.make(binding.root, s, Snackbar.LENGTH_SHORT).show()
            }
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        disposable += binding.ivShareIpAddress.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val ipAddress = binding.tvIpAddress.text.toString()
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, ipAddress)
                // A chooser with no title lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, null))
            }
        disposable += binding.btnStartServer.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChangeObserver(this)::accept)
    }

    override fun onStart() {
        super.onStart()
        // A new listener each time, since onStop unregisters and drops the old one.
        val listener = NetworkStateListener()
        networkStateListener = listener
        // The builder adds no capabilities or transports of its own.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(), listener
        )
    }

    override fun onStop() {
        // Clearing the field after unregistering keeps a later onStop from unregistering the same
        // callback twice.
        networkStateListener?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkStateListener = null
        super.onStop()
    }
}

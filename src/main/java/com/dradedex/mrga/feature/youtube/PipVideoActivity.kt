/*
 * Plays a video in an activity that can shrink into a picture-in-picture window, and decides at
 * launch whether that activity or a plain VideoActivity opens. createPipIntent and isPipAllowed
 * base that choice on API level, the device feature, the "pip_pref" and "pip_edu" preferences and
 * the picture-in-picture app-op. Back presses and user-leave hints enter picture-in-picture after
 * updatePipActions installs play or pause RemoteActions that broadcast "pipPlayerAction".
 * pipControlReceiver, registered only while the window is shown, turns those broadcasts into
 * player calls and swaps the visible action, as onPlayerStateChanged does for playback changes.
 */
package com.dradedex.mrga.feature.youtube

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Process
import com.dradedex.mrga.App
import com.dradedex.mrga.feature.main.MainActivity
import com.dradedex.mrga.feature.main.MainTab
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.plenary.R
import nd.PrefsActivity
import x7.AlertDialogBuilder
import x9.PlaybackRate

class PipVideoActivity : PrefsActivity() {

    /**
     * Created lazily and then reused by updatePipActions, so it stays null until that method first
     * runs; code that builds params from it must call updatePipActions first.
     */
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    /**
     * Read from the launch intent in onCreate and onNewIntent; onBackPressed compares it with
     * MainActivity to pick which screen to reopen behind the window.
     */
    lateinit var parentClass: Class<Activity>
    /**
     * Article address used to rebuild the preview back stack when the parent is not MainActivity;
     * the intent must carry it, since the non-null assertion throws otherwise.
     */
    lateinit var link: String

    val pipControlReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Below API 26 RemoteAction does not exist, so broadcasts are ignored there, as are
            // any other actions.
            if (intent == null || intent.action != "pipPlayerAction" || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val extras = intent.extras
            if (extras != null && extras.containsKey("control")) {
                // Each command flips the player and then shows only the opposite action; an
                // unknown or missing "control" value does nothing, and a null youTubePlayer leaves
                // playback untouched while the action still changes.
                when (extras.getString("control")) {
                    "pause" -> {
                        youTubePlayer?.pause()
                        updatePipActions(showPlay = true, showPause = false)
                    }
                    "play" -> {
                        youTubePlayer?.play()
                        updatePipActions(showPlay = false, showPause = true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * True only on API 24 or later with "pip_pref" on (missing counts as on), the system
         * feature present and the app-op at MODE_ALLOWED; any exception yields false.
         */
        private fun isPipAllowed(activity: Activity, prefs: SharedPreferences): Boolean {
            return try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
                val bool = prefs.getBoolean("pip_pref", true)
                val hasPip = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                if (!hasPip || !bool) return false
                val aom = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode =
                    when {
                        Build.VERSION.SDK_INT >= 29 ->
                            aom.unsafeCheckOp(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                activity.packageName
                            )
                        Build.VERSION.SDK_INT >= 26 ->
                            aom.checkOp(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                activity.packageName
                            )
                        // There is no picture-in-picture app-op to check before API 26
                        else -> AppOpsManager.MODE_ALLOWED
                    }
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Exposed as a static method so Java callers can reach it without the companion.
         */
        @JvmStatic
        fun createPipIntent(
            activity: Activity,
            prefs: SharedPreferences,
            videoId: String?,
            link: String
        ): Intent {
            // Picks one of three intents. For example, on a device with the feature where
            // "pip_pref" is off and "pip_edu" is unset, PipVideoActivity still opens so onCreate
            // can offer the dialog; once "pip_edu" is true, VideoActivity opens instead.
            return if (isPipAllowed(activity, prefs)) {
                Intent(activity, PipVideoActivity::class.java).putExtra("video_id", videoId)
                    .putExtra("parent_class", activity.javaClass)
                    .putExtra("link", link)
            } else {
                val isPipSupported = try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                if (isPipSupported && !prefs.getBoolean("pip_edu", false)) {
                    Intent(activity, PipVideoActivity::class.java).putExtra("video_id", videoId)
                        .putExtra("parent_class", activity.javaClass)
                        .putExtra("link", link)
                } else {
                    // This fallback passes only the video id, without the parent class or link.
                    Intent(activity, VideoActivity::class.java).putExtra("video_id", videoId)
                }
            }
        }
    }

    /**
     * PAUSED shows the play action; every other rate shows pause.
     */
    override fun onPlayerStateChanged(playbackRate: PlaybackRate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (playbackRate == PlaybackRate.PAUSED) {
                updatePipActions(showPlay = true, showPause = false)
            } else {
                updatePipActions(showPlay = false, showPause = true)
            }
        }
    }

    /**
     * Builds zero, one or two actions, and passing false for both clears them. Request codes 204
     * and 205 keep the two PendingIntents distinct, because their intents differ only in extras,
     * which PendingIntent matching ignores, so FLAG_UPDATE_CURRENT on one would otherwise
     * overwrite the other.
     */
    fun updatePipActions(showPlay: Boolean, showPause: Boolean) {
        val actions = ArrayList<RemoteAction>()
        if (showPlay) actions.add(
            RemoteAction(
                Icon.createWithResource(
                    this,
                    R.drawable.ic_play
                ),
                "play",
                "play song",
                PendingIntent.getBroadcast(
                    this,
                    204,
                    Intent("pipPlayerAction").putExtra("control", "play"),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        )
        if (showPause) actions.add(
            RemoteAction(
                Icon.createWithResource(
                    this,
                    R.drawable.ic_pause
                ),
                "previous",
                "play previous song",
                PendingIntent.getBroadcast(
                    this,
                    205,
                    Intent("pipPlayerAction").putExtra("control", "pause"),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        )
        // setActions replaces any earlier list on the reused builder.
        val builder = pipParamsBuilder ?: PictureInPictureParams.Builder().also {
            pipParamsBuilder = it
        }
        // Applies at once if the window is already shown, otherwise on the next entry.
        setPictureInPictureParams(builder.setActions(actions).build())
    }

    /**
     * In portrait with picture-in-picture allowed, back shrinks the video instead of finishing and
     * brings a full screen forward behind it; in landscape or when disallowed, normal back
     * handling runs.
     */
    @SuppressLint("NewApi")
    override fun onBackPressed() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait && isPipAllowed(this, getPrefs())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must run before the let below, because it creates pipParamsBuilder; without it
                // the first back press on API 26+ would never enter the window.
                updatePipActions(showPlay = false, showPause = true)
                pipParamsBuilder?.let {
                    enterPictureInPictureMode(
                        it.build()
                    )
                }
            } else {
                // The no-argument form is used on API 24–25. isPipAllowed has already returned
                // false below 24, which is why NewApi is suppressed.
                enterPictureInPictureMode()
            }

            // With an App.activityCount of 1, a new screen is started: MainActivity on the Feed
            // tab, or the preview back stack for link. Otherwise the task whose base intent
            // carries the launcher category is moved to the front.
            if (App.activityCount == 1) {
                if (parentClass == MainActivity::class.java) {
                    val tab = MainTab.Feed
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("SELECTED_TAB", tab.name)
                    startActivity(intent)
                } else {
                    val articleLink = link
                    val intents = ArticlePreviewActivity.createBackStack(this, articleLink, false)
                        .getIntents()
                    startActivities(intents)
                }
            } else {
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = activityManager.appTasks
                // Tasks with null categories count as non-matches; if none match, nothing is
                // moved.
                tasks.find { task ->
                    task.taskInfo.baseIntent.categories?.contains(Intent.CATEGORY_LAUNCHER) ?: false
                }?.moveToFront()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero resources turn off the entry transition animation.
        overridePendingTransition(0, 0)
        // Both extras are required; createPipIntent always supplies them for this activity, and a
        // missing one makes onCreate throw.
        parentClass = intent.getSerializableExtra("parent_class") as Class<Activity>
        link = intent.getStringExtra("link")!!

        // The defaults differ from isPipAllowed's. On a fresh install isPipAllowed reads a missing
        // "pip_pref" as true, while here it reads as false, so the dialog appears. Done stores
        // true and Cancel stores false; after Cancel the dialog returns on the next launch unless
        // "pip_edu" has been set.
        if (!getPrefs().getBoolean("pip_edu", false) && !getPrefs().getBoolean("pip_pref", false)) {
            val eduDialogBuilder = AlertDialogBuilder(this)
            eduDialogBuilder.setTitle(R.string.pip_title)
            val params = eduDialogBuilder
            params.setMessage(R.string.pip_edu_desc)
            val dialogBuilder = eduDialogBuilder
                .setPositiveButton(R.string.done) { _, _ ->
                    getPrefs().edit().putBoolean("pip_pref", true).apply()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    getPrefs().edit().putBoolean("pip_pref", false).apply()
                }
            // The dialog must not be dismissed without a choice
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        }
    }

    /**
     * Reads from the intent argument, not the activity's intent property, so only these two fields
     * reflect the new launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parentClass = intent.getSerializableExtra("parent_class") as Class<Activity>
        link = intent.getStringExtra("link")!!
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving the window unregisters, and the IllegalArgumentException thrown for a receiver
        // that is not registered is swallowed; entering the window registers.
        if (!isInPictureInPictureMode) {
            try {
                unregisterReceiver(pipControlReceiver)
            } catch (e: IllegalArgumentException) {
                // Already unregistered in onStop
            }
        } else {
            registerReceiver(pipControlReceiver, IntentFilter("pipPlayerAction"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-registers when the activity restarts while still in picture-in-picture, pairing with
        // the unregister in onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val prefs = getPrefs()
            if (isPipAllowed(this, prefs) && isInPictureInPictureMode) registerReceiver(
                pipControlReceiver,
                IntentFilter("pipPlayerAction")
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val prefs = getPrefs()
            if (isPipAllowed(this, prefs) && isInPictureInPictureMode) unregisterReceiver(
                pipControlReceiver
            )
        }
    }

    @SuppressLint("NewApi")
    override fun onUserLeaveHint() {
        // Leaving through Home or the app switcher enters picture-in-picture the same way as back,
        // but reopens no other screen.
        val prefs = getPrefs()
        if (isPipAllowed(this, prefs)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updatePipActions(showPlay = false, showPause = true)
                pipParamsBuilder?.let {
                    enterPictureInPictureMode(
                        it.build()
                    )
                }
            } else {
                enterPictureInPictureMode()
            }
        } else {
            super.onUserLeaveHint()
        }
    }
}

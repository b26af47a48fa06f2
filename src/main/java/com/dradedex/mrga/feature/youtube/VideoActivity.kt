package com.dradedex.mrga.feature.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import nd.PrefsActivity

/**
 * Plays a YouTube video full screen, where picture-in-picture is not available or not wanted
 * ([PipVideoActivity.createPipIntent] opens it with the "video_id" extra).
 */
class VideoActivity : PrefsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, videoId: String?): Intent =
            Intent(context, VideoActivity::class.java).putExtra("video_id", videoId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

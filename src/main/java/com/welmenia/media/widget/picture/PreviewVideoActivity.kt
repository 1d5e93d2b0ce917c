/*
 * Plays one local or URI video full screen. onCreate builds a black container around a VideoView,
 * reads the path extra and starts playback. The activity closes on tap, on completion, or at once
 * when the path is missing.
 */
package com.welmenia.media.widget.picture

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * 预览本地视频，路径由 extra "videoPath" 传入
 */
class PreviewVideoActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(videoView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
            setOnClickListener { finish() }
        })
        val path = intent.getStringExtra("videoPath")
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        videoView.setMediaController(MediaController(this))
        // Paths containing a scheme separator are parsed as URIs; plain paths are wrapped as file
        // URIs.
        videoView.setVideoURI(if (path.contains("://")) Uri.parse(path) else Uri.fromFile(java.io.File(path)))
        videoView.setOnCompletionListener { finish() }
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground.
        videoView.pause()
    }
}

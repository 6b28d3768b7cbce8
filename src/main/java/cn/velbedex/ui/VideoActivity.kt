/*
 * Plays a video from the "url" extra with system media controls. Listeners are attached before
 * setVideoPath, playback starts once the video is prepared, and VideoErrorListener is given the
 * url. The companion holds one Regex under four names.
 */
package cn.velbedex.ui

import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import app.ui.BaseFinishClickListener
import app.ui.VideoErrorListener
import cn.velbedex.R

/** 视频播放：地址 url、标题 title；系统播放器放不了时改用浏览器打开。 */
class VideoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        val url = intent.getStringExtra("url") ?: ""
        findViewById<TextView>(R.id.video_title).text = intent.getStringExtra("title") ?: ""
        findViewById<TextView>(R.id.video_back).setOnClickListener(BaseFinishClickListener(this, 1))
        val video = findViewById<VideoView>(R.id.video_view)
        val controller = MediaController(this)
        controller.setAnchorView(video)
        video.setMediaController(controller)
        video.setOnErrorListener(VideoErrorListener(1, this, url))
        // Starting inside the prepared callback means start is not called before the stream is
        // ready.
        video.setOnPreparedListener { video.start() }
        video.setVideoPath(url)
    }

    /* Named, so that the static field Companion can hold the pattern for the prepared listener. */
    companion object Patterns {
        /** 视频流地址：常见视频文件扩展名或 HLS 列表。 */
        @JvmField
        val URL_PATTERN = Regex("\\.(mp4|m3u8|mov|m4v|3gp|webm|flv|mkv)(\\?|#|$)", RegexOption.IGNORE_CASE)

        /**
         * ZERO, companion and Companion all point to the URL_PATTERN instance. The pattern needs a
         * listed extension followed by ?, # or the end, ignoring case, so "a.MP4?t=1" matches and
         * "a.mp4x" does not.
         */
        @JvmField
        val ZERO = URL_PATTERN

        @JvmField
        val companion = URL_PATTERN

        @JvmField
        val Companion = URL_PATTERN
    }
}

/*
 * Starts playback of the given VideoView once its media is prepared, so the video plays on its own
 * as soon as loading finishes.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import cn.velbedex.ui.VideoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;

    public VideoPreparedListener(VideoView video) {
        this.video = video;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        kotlin.text.Regex companion = VideoActivity.Companion;
        VideoView video = this.video;
        // If the listener was built with a null view, this check throws before start is called.
        Intrinsics.checkNotNullParameter(video, "$video");
        video.start();
    }
}

package app.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import cn.velbedex.ui.VideoActivity;
import t4.Intrinsics;

/**
 * Starts the video once the player reports it is prepared, not before.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView video;

    public VideoPreparedListener(VideoView video) {
        this.video = video;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        b5.i companion = VideoActivity.Companion;
        VideoView video = this.video;
        Intrinsics.e(video, "$video");
        video.start();
    }
}

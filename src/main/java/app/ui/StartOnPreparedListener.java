/*
 * Starts playback of a MediaPlayer as soon as it reports it has finished preparing, and holds no
 * state.
 */
package app.ui;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public StartOnPreparedListener() {
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}

package app.ui;

import android.app.Activity;
import android.media.MediaPlayer;

import cn.velbedex.ui.VideoActivity;

/**
 * Two onError(MediaPlayer, int, int) listeners — fall back to the
 * browser when the player can't decode the stream. (The second on
 * VideoActivity also finishes.)
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Activity activity;
    public final String url;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // The error codes are ignored: every error takes the same browser fallback.
        switch (kind) {
            // play failed → open in the browser.
            case 0: {
                Activity act = activity;
                String str = url;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "$act");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$url");
                UrlRouter.showToast(act, "该视频无法播放，已改用浏览器打开");
                UrlRouter.openExternal(act, str);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its completion listener.
                return true;
            }
            // same fallback, then finish().
            default: {
                kotlin.text.Regex i3 = VideoActivity.ZERO;
                // For this kind the activity must be a VideoActivity, or the cast fails.
                VideoActivity videoActivity = (VideoActivity) activity;
                String str = url;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$url");
                UrlRouter.showToast(videoActivity, "该视频无法播放，已改用浏览器打开");
                UrlRouter.openExternal(videoActivity, str);
                videoActivity.finish();
                return true;
            }
        }
    }

    public VideoErrorListener(int i, Activity activity, String url) {
        this.kind = i;
        this.activity = activity;
        this.url = url;
    }
}

package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.LgPublishActivity;

/** 在协程中本地压缩图片。 */
public final class CompressImageCoroutine extends m4.i implements s4.p_2 {
    public final LgPublishActivity activity;
    public final Uri uri;

    /**
     * The activity and uri are carried into each new instance made by j.
     */
    public CompressImageCoroutine(LgPublishActivity lgPublishActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = lgPublishActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object scope, Object completion) {
        return ((CompressImageCoroutine) this.j((c5.t_2) scope, (k4.f_2) completion))
                .n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object value, k4.f_2 continuation) {
        // Each call builds a fresh instance with the same activity and uri.
        return new CompressImageCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object result) {
        g4.f_2.P(result);
        Handler mainHandler = ImageLoader.mainHandler;
        // The thumbnail data URL uses the fixed limits 1280 and 1900000, and is returned as the
        // coroutine's result.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.JyFormActivity;

/**
 * Coroutine body that encodes the picked image for the Jy form. activity and uri are carried into
 * every copy made by j().
 */
public final class JyImageUploadTask extends m4.i implements s4.p_2 {
    public final JyFormActivity activity;
    public final Uri uri;

    public JyImageUploadTask(JyFormActivity jyFormActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = jyFormActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object p0, Object p1) {
        c5.t_2 coroutineScope = (c5.t_2) p0;
        k4.f_2 continuation = (k4.f_2) p1;

        // Each call builds a fresh instance for the given continuation and runs it with unit as
        // input.
        return ((JyImageUploadTask) j(coroutineScope, continuation)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {

        return new JyImageUploadTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object result) {
        g4.f_2.P(result);
        Handler handler = ImageLoader.mainHandler;
        // The first numeric argument here is 900, where ImageUploadTask4 uses 1280. The second,
        // 1900000, is the same in both.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 900, 1900000);
    }
}

package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.ComposeActivity;

/**
 * A two-argument task whose result is the encoded thumbnail. Every copy made by j carries the same
 * activity and uri.
 */
public final class ComposeImageTask extends m4.i implements s4.p_2 {
    public final ComposeActivity activity;

    public final Uri uri;

    public ComposeImageTask(ComposeActivity composeActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = composeActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object scope, Object completion) {
        // Runs the fresh copy returned by j, not this instance.
        return ((ComposeImageTask) j((c5.t_2) scope, (k4.f_2) completion)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        return new ComposeImageTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.mainHandler;
        // The task's result is exactly what encodeThumbnailDataUrl returns for this uri with the
        // fixed arguments 1280 and 1000000.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1000000);
    }
}

package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

/**
 * Coroutine body that encodes an image picked in ErrandOrderFragment. j() copies owner and uri
 * into each new instance.
 */
public final class ImageUploadTask4 extends m4.i implements s4.p_2 {
    public final ErrandOrderFragment owner;
    public final Uri uri;

    public ImageUploadTask4(ErrandOrderFragment fragment, Uri uri, k4.f_2 continuation) {
        super(2, continuation);

        this.owner = fragment;
        this.uri = uri;
    }

    @Override
    public final Object b(Object p0, Object p1) {
        c5.t_2 coroutineScope = (c5.t_2) p0;
        k4.f_2 continuation = (k4.f_2) p1;

        return ((ImageUploadTask4) j(coroutineScope, continuation)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {

        return new ImageUploadTask4(this.owner, this.uri, continuation);
    }

    @Override
    public final Object n(Object result) {
        g4.f_2.P(result);
        Handler handler = ImageLoader.mainHandler;
        // 1280 is used here against 900 in the Jy form task. owner.N() is read when the body runs,
        // not when the task is built.
        return ImageLoader.encodeThumbnailDataUrl(this.owner.N(), this.uri, 1280, 1900000);
    }
}

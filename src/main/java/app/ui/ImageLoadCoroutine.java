package app.ui;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ImageLoader;
import app.filter.PhotoPickerHolder;

/** 在协程中用 ImageLoader 处理所选图片的 Uri */
public final class ImageLoadCoroutine extends m4.i implements s4.p_2 {
    public final PhotoPickerHolder host;
    public final Uri uri;

    public ImageLoadCoroutine(PhotoPickerHolder photoPickerHolder, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.host = photoPickerHolder;
        this.uri = uri;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        return ((ImageLoadCoroutine) j((c5.t_2) scope, (k4.f_2) continuation)).n(g4.j_2.a);
    }

    /**
     * Each start gets a new instance that carries over the same host and uri.
     */
    @Override
    public final k4.f_2 j(Object value, k4.f_2 continuation) {
        return new ImageLoadCoroutine(this.host, this.uri, continuation);
    }

    /**
     * The encoder's return value becomes the coroutine result. If host.activity is not an
     * AppCompatActivity, the cast throws ClassCastException.
     */
    @Override
    public final Object n(Object result) {
        g4.f_2.P(result);
        return ImageLoader.encodeThumbnailDataUrl((AppCompatActivity) this.host.activity, this.uri, 1280, 1900000);
    }
}

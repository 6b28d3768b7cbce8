/*
 * Coroutine body that passes a picked image Uri, together with the activity held by a
 * PhotoPickerHolder, to ImageLoader.encodeThumbnailDataUrl and returns the result. invoke builds a
 * fresh copy through create and runs it once with Unit as input. The body has no suspension point,
 * so it finishes within a single invokeSuspend call.
 */
package app.ui;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ImageLoader;
import app.filter.PhotoPickerHolder;

/** 在协程中用 ImageLoader 处理所选图片的 Uri */
public final class ImageLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PhotoPickerHolder host;
    public final Uri uri;

    public ImageLoadCoroutine(PhotoPickerHolder photoPickerHolder, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = photoPickerHolder;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ImageLoadCoroutine(this.host, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, it is rethrown here before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        return ImageLoader.encodeThumbnailDataUrl((AppCompatActivity) this.host.activity, this.uri, 1280, 1900000);
    }
}

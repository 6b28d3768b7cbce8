/*
 * Coroutine body that turns the image at uri into a thumbnail data URL for an ErrandOrderFragment,
 * and returns the encoded result as the coroutine's value. invoke builds a fresh copy through
 * create with the given continuation and runs it at once. create passes owner and uri to the new
 * copy, so every run starts from the same inputs.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

public final class ImageUploadTask4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ErrandOrderFragment owner;
    public final Uri uri;

    public ImageUploadTask4(ErrandOrderFragment fragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        this.owner = fragment;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p0;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;

        return ((ImageUploadTask4) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {

        return new ImageUploadTask4(this.owner, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any encoding starts.
        kotlin.ResultKt.throwOnFailure(result);
        Handler handler = ImageLoader.mainHandler;
        // 1280 is used here against 900 in the Jy form task. owner.requireContext() is read when the body runs,
        // not when the task is built.
        return ImageLoader.encodeThumbnailDataUrl(this.owner.requireContext(), this.uri, 1280, 1900000);
    }
}

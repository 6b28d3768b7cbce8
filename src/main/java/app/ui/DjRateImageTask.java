/*
 * Runs ImageLoader.encodeThumbnailDataUrl for a DjRateActivity and a Uri as a Kotlin coroutine
 * body, and returns that call's result as the coroutine's result. invoke builds a fresh copy
 * through create, carrying over the activity and uri, and starts it at once with Unit.
 */
package app.ui;

import android.net.Uri;

import app.api.ImageLoader;

import cn.velbedex.ui.DjRateActivity;

import kotlin.Unit;

public final class DjRateImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DjRateActivity this$0;
    public final Uri uri;

    public DjRateImageTask(DjRateActivity djRateActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = djRateActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DjRateImageTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DjRateImageTask(this.this$0, this.uri, continuation);
    }

    /**
     * The body has no suspension point, so it finishes in one step; throwOnFailure first rethrows
     * if the coroutine was resumed with a failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return ImageLoader.encodeThumbnailDataUrl(this.this$0, this.uri, 1280, 1900000);
    }
}

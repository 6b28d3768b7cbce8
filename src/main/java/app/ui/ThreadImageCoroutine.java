/*
 * Coroutine body for ThreadActivity that turns an image Uri into a thumbnail data URL through
 * ImageLoader. invoke builds a fresh instance with create and returns the body's result directly,
 * so the caller receives whatever encodeThumbnailDataUrl returns.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.ThreadActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThreadActivity activity;
    public final Uri uri;

    public ThreadImageCoroutine(ThreadActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }


    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadImageCoroutine) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ThreadActivity activity = this.activity;
        return new ThreadImageCoroutine(activity, this.uri, continuation);
    }


    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any encoding starts.
        ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        // The 1280 and 1000000 arguments are fixed for every image, so callers cannot change them.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1000000);
    }
}

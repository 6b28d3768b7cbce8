/*
 * Suspend lambda whose body returns ImageLoader.encodeThumbnailDataUrl for the captured
 * DjFormActivity and Uri, called with 1280 and 1900000. invoke goes through create to get a fresh
 * instance bound to the supplied continuation, then runs invokeSuspend at once. The body has no
 * suspension points, so the encoded result is returned directly as the coroutine's value.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import kotlinx.coroutines.CoroutineScope;
import cn.velbedex.ui.DjFormActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DjFormImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DjFormActivity activity;
    public final Uri uri;

    public DjFormImageCoroutine(DjFormActivity activity, Uri uri, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape declared by Function2.
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DjFormImageCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DjFormImageCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any image work starts.
        ResultKt.throwOnFailure(result);
        Handler handler = ImageLoader.handler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

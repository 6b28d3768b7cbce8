/*
 * Suspend lambda that hands an image Uri and LgResumeFormActivity to
 * ImageLoader.encodeThumbnailDataUrl and returns its result. invoke builds a fresh instance
 * through create with the caller's continuation, then runs invokeSuspend with Unit as the resume
 * value.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.LgResumeFormActivity;

public final class UploadImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LgResumeFormActivity activity;
    public final Uri uri;

    /**
     * Arity 2 matches Function2, whose two arguments invoke treats as the scope and the
     * continuation.
     */
    public UploadImageCoroutine(LgResumeFormActivity lgResumeFormActivity, Uri uri2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = lgResumeFormActivity;
        this.uri = uri2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UploadImageCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so it finishes in one step; throwOnFailure rethrows an
        // exception carried by the resume value.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

/*
 * Suspend lambda that captures a LgPublishActivity and an image Uri, and returns what
 * ImageLoader.encodeThumbnailDataUrl gives for them with 1280 and 1900000. create builds a fresh
 * instance with the same activity and uri, bound to a new continuation. invoke runs that fresh
 * instance with Unit.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.LgPublishActivity;

/** 在协程中本地压缩图片。 */
public final class CompressImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LgPublishActivity activity;
    public final Uri uri;

    public CompressImageCoroutine(LgPublishActivity lgPublishActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = lgPublishActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompressImageCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CompressImageCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result holds a failure, so no encoding starts after an error.
        kotlin.ResultKt.throwOnFailure(result);
        Handler mainHandler = ImageLoader.mainHandler;
        // Nothing here switches threads, so the work runs on the dispatcher of whatever scope runs
        // this lambda. The returned value becomes the lambda's result.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

/*
 * Coroutine body that turns an image Uri chosen in a ComposeActivity into a thumbnail data URL
 * through ImageLoader.encodeThumbnailDataUrl, with the fixed arguments 1280 and 1000000. invoke
 * builds a fresh instance through create and runs it; the body never suspends.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.ComposeActivity;

public final class ComposeImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public final Uri uri;

    public ComposeImageTask(ComposeActivity composeActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = composeActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ComposeImageTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance, bound to the same activity and uri but with the new
        // continuation.
        return new ComposeImageTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here. Otherwise the encoding runs directly and its
        // return value becomes the coroutine's result.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1000000);
    }
}

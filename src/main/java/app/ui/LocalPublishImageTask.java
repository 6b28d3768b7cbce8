/*
 * Suspendable task for the local publish screen that encodes a picked image Uri into a thumbnail
 * data URL and returns it as the coroutine result. It calls ImageLoader.encodeThumbnailDataUrl
 * with the activity, the uri, 1280 and 1900000. create makes a new instance tied to the given
 * continuation, and invoke runs create and then invokeSuspend with Unit, so each start works only
 * from the captured activity and uri.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.LocalPublishActivity;

public final class LocalPublishImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocalPublishActivity activity;
    public final Uri uri;

    public LocalPublishImageTask(LocalPublishActivity localPublishActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = localPublishActivity;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not stored; only the continuation changes between instances.
        return new LocalPublishImageTask(this.activity, this.uri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalPublishImageTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resume is rethrown before any encoding starts.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.handler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

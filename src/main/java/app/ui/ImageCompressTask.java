/*
 * Suspendable task that turns a picked image Uri into a thumbnail data URL for the form screen and
 * returns that value as the coroutine result. It calls ImageLoader.encodeThumbnailDataUrl with the
 * activity, the uri, 1280 and 1900000. create builds a fresh instance bound to a new continuation,
 * and invoke chains create with invokeSuspend, so each run starts only from the captured activity
 * and uri.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.HdFormActivity;

public final class ImageCompressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HdFormActivity activity;
    public final Uri uri;

    public ImageCompressTask(HdFormActivity hdFormActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = hdFormActivity;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not kept; only the continuation is rebound.
        return new ImageCompressTask(this.activity, this.uri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageCompressTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value carries a failure, it is rethrown before any encoding begins.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

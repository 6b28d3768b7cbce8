/*
 * A coroutine body that turns a picked image Uri into a thumbnail data URL for the brand form,
 * using the activity as context. invoke builds a fresh copy through create and runs it, so each
 * call gets its own continuation. The value returned by invokeSuspend is the coroutine's result.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.BrandFormActivity;

public final class BrandImageUploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrandFormActivity activity;
    public final Uri uri;

    public BrandImageUploadCoroutine(BrandFormActivity brandFormActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = brandFormActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrandImageUploadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BrandImageUploadCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure passed in as the resume value is rethrown before work starts. The body has
        // no suspension point, so it completes in one step.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        // The call returns its value directly, so encoding runs on whichever dispatcher launched
        // this coroutine.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

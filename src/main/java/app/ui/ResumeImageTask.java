/*
 * A Kotlin coroutine body that turns an image Uri into a data URL through
 * ImageLoader.encodeThumbnailDataUrl, using the activity as context and the fixed arguments 1280
 * and 1900000. invoke builds a fresh instance through create, copying the activity and Uri, and
 * runs invokeSuspend on it. invokeSuspend first rethrows any failure it was resumed with and then
 * returns the encoder's result.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.ZpResumeActivity;

public final class ResumeImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ZpResumeActivity activity;
    public final Uri uri;

    public ResumeImageTask(ZpResumeActivity zpResumeActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = zpResumeActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeImageTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResumeImageTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

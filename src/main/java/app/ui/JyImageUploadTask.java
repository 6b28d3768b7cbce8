/*
 * Coroutine body that encodes the image at uri as a thumbnail data URL for a JyFormActivity. It
 * passes 900 where the errand task passes 1280, with the same final argument. invoke builds a copy
 * through create with the given continuation and runs it at once. throwOnFailure rethrows a failed
 * resume before any encoding happens. The activity itself serves as the Context, so no attachment
 * check is involved.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.JyFormActivity;

public final class JyImageUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JyFormActivity activity;
    public final Uri uri;

    public JyImageUploadTask(JyFormActivity jyFormActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = jyFormActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p0;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;

        return ((JyImageUploadTask) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {

        return new JyImageUploadTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 900, 1900000);
    }
}

package app.ui;

import android.net.Uri;

import app.api.ImageLoader;

import cn.velbedex.ui.ReportActivity;

import kotlin.Unit;

/**
 * Runs image compression for ReportActivity with the activity and the picked uri it was built
 * with.
 */
public final class ReportImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReportActivity this$0;
    public final Uri uri;

    public ReportImageTask(ReportActivity reportActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = reportActivity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportImageTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReportImageTask(this.this$0, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // DjRateImageTask passes the same 1280 and 1900000, so change both classes together if the
        // limits change.
        return ImageLoader.encodeThumbnailDataUrl(this.this$0, this.uri, 1280, 1900000);
    }
}

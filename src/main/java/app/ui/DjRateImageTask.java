package app.ui;

import android.net.Uri;

import app.api.ImageLoader;

import cn.velbedex.ui.DjRateActivity;

import kotlin.Unit;

/**
 * Runs image compression for DjRateActivity with the activity and the picked uri it was built
 * with.
 */
public final class DjRateImageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final DjRateActivity this$0;
    public final Uri uri;

    public DjRateImageTask(DjRateActivity djRateActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = djRateActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((DjRateImageTask) j((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).n(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DjRateImageTask(this.this$0, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // ReportImageTask passes the same 1280 and 1900000, so change both classes together if the
        // limits change.
        return ImageLoader.compressImage(this.this$0, this.uri, 1280, 1900000);
    }
}

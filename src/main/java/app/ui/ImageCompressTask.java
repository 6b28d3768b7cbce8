package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.HdFormActivity;

/**
 * Encodes the chosen image for the form as a thumbnail data URL. It uses the same 1280 and 1900000
 * arguments as LocalPublishImageTask.
 */
public final class ImageCompressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final HdFormActivity activity;
    public final Uri uri;

    public ImageCompressTask(HdFormActivity hdFormActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = hdFormActivity;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation j(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh task with the same activity and uri, bound to the given
        // continuation.
        return new ImageCompressTask(this.activity, this.uri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object b(Object scope, Object continuation) {
        return ((ImageCompressTask) j((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.handler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

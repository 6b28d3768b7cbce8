package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.ChannelPublishActivity;

/**
 * Coroutine body that encodes the picked image for channel publishing; each invocation builds a
 * fresh instance through j.
 */
public final class ChannelImageUploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ChannelPublishActivity activity;
    public final Uri uri;

    public ChannelImageUploadCoroutine(ChannelPublishActivity channelPublishActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = channelPublishActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((ChannelImageUploadCoroutine) j((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ChannelImageUploadCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.handler;
        // The same two limits are used by BrandImageUploadCoroutine; change both together to keep
        // uploads consistent.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

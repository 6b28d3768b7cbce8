package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.ChannelPublishActivity;

/**
 * Coroutine body that encodes the picked image for channel publishing; each invocation builds a
 * fresh instance through j.
 */
public final class ChannelImageUploadCoroutine extends m4.i implements s4.p_2 {
    public final ChannelPublishActivity activity;
    public final Uri uri;

    public ChannelImageUploadCoroutine(ChannelPublishActivity channelPublishActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = channelPublishActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((ChannelImageUploadCoroutine) j((c5.t_2) obj, (k4.f_2) obj2)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        return new ChannelImageUploadCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.handler;
        // The same two limits are used by BrandImageUploadCoroutine; change both together to keep
        // uploads consistent.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

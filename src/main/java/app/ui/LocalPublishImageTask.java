package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.LocalPublishActivity;

public final class LocalPublishImageTask extends m4.i implements s4.p_2 {
    public final LocalPublishActivity activity;
    public final Uri uri;

    /**
     * Encodes the chosen image for a local post as a thumbnail data URL, with the same size
     * arguments as ImageCompressTask.
     */
    public LocalPublishImageTask(LocalPublishActivity localPublishActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = localPublishActivity;
        this.uri = uri;
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        return new LocalPublishImageTask(this.activity, this.uri, continuation);
    }

    @Override // s4.p_2
    public final Object b(Object scope, Object continuation) {
        return ((LocalPublishImageTask) j((c5.t_2) scope, (k4.f_2) continuation)).n(g4.j_2.a);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.handler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

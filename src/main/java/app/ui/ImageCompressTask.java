package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;

import cn.velbedex.ui.HdFormActivity;

/**
 * Encodes the chosen image for the form as a thumbnail data URL. It uses the same 1280 and 1900000
 * arguments as LocalPublishImageTask.
 */
public final class ImageCompressTask extends m4.i implements s4.p_2 {
    public final HdFormActivity activity;
    public final Uri uri;

    public ImageCompressTask(HdFormActivity hdFormActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = hdFormActivity;
        this.uri = uri;
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        // Each run gets a fresh task with the same activity and uri, bound to the given
        // continuation.
        return new ImageCompressTask(this.activity, this.uri, continuation);
    }

    @Override // s4.p_2
    public final Object b(Object scope, Object continuation) {
        return ((ImageCompressTask) j((c5.t_2) scope, (k4.f_2) continuation)).n(g4.j_2.a);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.handler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.LgResumeFormActivity;

/**
 * Runs one step that returns whatever encodeThumbnailDataUrl gives for uri.
 */
public final class UploadImageCoroutine extends m4.i implements s4.p_2 {
    public final LgResumeFormActivity activity;
    public final Uri uri;

    public UploadImageCoroutine(LgResumeFormActivity lgResumeFormActivity, Uri uri2, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = lgResumeFormActivity;
        this.uri = uri2;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((UploadImageCoroutine) j((c5.t_2) obj, (k4.f_2) obj2)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        // Each call builds a fresh instance holding the same activity and uri.
        return new UploadImageCoroutine(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.mainHandler;
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

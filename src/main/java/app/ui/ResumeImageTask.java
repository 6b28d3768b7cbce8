package app.ui;

import android.net.Uri;
import android.os.Handler;

import app.api.ImageLoader;
import cn.velbedex.ui.ZpResumeActivity;

/**
 * Coroutine body for a picked resume image. j copies activity and uri onto a new continuation, and
 * b runs that copy.
 */
public final class ResumeImageTask extends m4.i implements s4.p_2 {
    public final ZpResumeActivity activity;
    public final Uri uri;

    public ResumeImageTask(ZpResumeActivity zpResumeActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.activity = zpResumeActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((ResumeImageTask) j((c5.t_2) obj, (k4.f_2) obj2)).n(g4.j_2.a);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        return new ResumeImageTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        Handler handler = ImageLoader.mainHandler;
        // The result of n is whatever ImageLoader.encodeThumbnailDataUrl returns for this uri.
        return ImageLoader.encodeThumbnailDataUrl(this.activity, this.uri, 1280, 1900000);
    }
}

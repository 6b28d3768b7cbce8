package app.ui;

import android.net.Uri;

import app.api.ImageLoader;

import cn.velbedex.ui.DjRateActivity;

import g4.Unit;

/**
 * Runs image compression for DjRateActivity with the activity and the picked uri it was built
 * with.
 */
public final class DjRateImageTask extends m4.i implements s4.p_2 {
    public final DjRateActivity this$0;
    public final Uri uri;

    public DjRateImageTask(DjRateActivity djRateActivity, Uri uri, k4.f_2 continuation) {
        super(2, continuation);
        this.this$0 = djRateActivity;
        this.uri = uri;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((DjRateImageTask) j((c5.t_2) obj, (k4.f_2) obj2)).n(Unit.INSTANCE);
    }

    @Override
    public final k4.f_2 j(Object obj, k4.f_2 continuation) {
        return new DjRateImageTask(this.this$0, this.uri, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        // ReportImageTask passes the same 1280 and 1900000, so change both classes together if the
        // limits change.
        return ImageLoader.compressImage(this.this$0, this.uri, 1280, 1900000);
    }
}

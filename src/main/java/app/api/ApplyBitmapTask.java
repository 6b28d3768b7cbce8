package app.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread by CircleAvatarLoader: shows the loaded bitmap unless the view was
 * bound to another load since (its tag is no longer token); for a circular avatar the sampled
 * colour then goes to the callback.
 */
public final class ApplyBitmapTask implements Runnable {
    public final ImageView view;
    public final Object token;
    public final Bitmap bitmap;
    public final boolean circular;
    public final int sampled;
    public final Function1 callback;

    public ApplyBitmapTask(ImageView view, Object token, Bitmap bitmap, boolean circular, int sampled, Function1 callback) {
        this.view = view;
        this.token = token;
        this.bitmap = bitmap;
        this.circular = circular;
        this.sampled = sampled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.view.getTag() != this.token) {
            return;
        }
        this.view.setImageBitmap(this.bitmap);
        if (this.circular && this.callback != null) {
            this.callback.invoke(Integer.valueOf(this.sampled));
        }
    }
}

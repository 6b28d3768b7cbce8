/*
 * Runnable that hands a stored bitmap to a callback. Variant 0 passes the bitmap as it is, while
 * any other variant first requires it to be non-null and throws otherwise.
 */
package app.api;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 把 bitmap 交给 onReady 回调; variant 非 0 时还会检查 bitmap 非空.
 */
public final class ImageReadyRunnable implements Runnable {
    public final int variant;
    public final Function1<? super Bitmap, Unit> onReady;
    public final Bitmap bitmap;

    /**
     * Arguments are callback, bitmap, variant. The callback is checked for null only when run
     * executes, not here.
     */
    public ImageReadyRunnable(Function1<? super Bitmap, Unit> onReady,
            Bitmap bitmap, int variant) {
        this.variant = variant;
        this.onReady = onReady;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Both branches invoke onReady once with the same bitmap; they differ only in the bitmap
        // null check.
        switch (variant) {
            case 0: {
                Function1<? super Bitmap, Unit> callback = this.onReady;
                Intrinsics.checkNotNullParameter(callback, "$onReady");
                callback.invoke(this.bitmap);
                return;
            }
            default: {
                Function1<? super Bitmap, Unit> callback = this.onReady;
                Intrinsics.checkNotNullParameter(callback, "$onReady");
                Bitmap image = this.bitmap;
                Intrinsics.checkNotNullParameter(image, "$it");
                callback.invoke(image);
                return;
            }
        }
    }
}

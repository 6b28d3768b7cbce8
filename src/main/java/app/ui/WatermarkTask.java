/*
 * Builds a shareable poster bitmap inside a coroutine. It scales the cached background to screen
 * width, keeping its aspect ratio, and paints it on white. If a QR image is cached, it draws that
 * over the background. The QR size and position come from poster values in a design space whose
 * width is gdPoster.canvas, offset from the right and bottom edges. The result is the new bitmap,
 * or null when the background is not cached.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;

import app.api.ImageLoader;
import app.model.GdPoster;
import app.model.GdCenter;

import cn.velbedex.ui.GdActivity;

public final class WatermarkTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GdActivity activity;
    /**
     * Supplies both the background and QR urls and the QR placement numbers.
     */
    public final GdCenter post;

    public WatermarkTask(GdActivity gdActivity, kotlin.coroutines.Continuation continuation, GdCenter gdCenter) {
        super(2, continuation);
        this.post = gdCenter;
        this.activity = gdActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh task for the given continuation and runs its body with Unit.
        return ((WatermarkTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GdCenter gdCenter = this.post;
        GdActivity gdActivity = this.activity;
        return new WatermarkTask(gdActivity, continuation, gdCenter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; the body calls no suspending functions, so it runs
        // once straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        Handler handler = ImageLoader.mainHandler;
        GdCenter gdCenter = this.post;
        Bitmap cachedBitmap = ImageLoader.getCachedBitmap(gdCenter.poster.background);
        if (cachedBitmap == null) {
            // Without a cached background there is nothing to draw, and the caller receives null.
            return null;
        }
        GdPoster gdPoster = gdCenter.poster;
        // A blank QR url skips the QR lookup, and the poster is produced without a code.
        Bitmap cachedBitmap2 = kotlin.text.StringsKt.isBlank(gdPoster.qrCode) ? null : ImageLoader.getCachedBitmap(gdPoster.qrCode);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        // At least 1 pixel, so createBitmap never gets a zero width.
        if (i < 1) {
            i = 1;
        }
        // Scale maps the background to screen width. With a 1080-wide screen and a 540×960
        // background, the scale is 2.0 and the height is 1920.
        float width = (float) i / cachedBitmap.getWidth();
        int height = kotlin.math.MathKt.roundToInt(width * cachedBitmap.getHeight());
        if (height < 1) {
            height = 1;
        }
        // Design units to pixels: a canvas of 750 on a 1080 screen gives f = 1.44.
        float f = (float) i / gdPoster.canvas;
        Bitmap createBitmap = Bitmap.createBitmap(i, height, Bitmap.Config.ARGB_8888);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // -1 is opaque white in ARGB, so transparent parts of the background don't come out black.
        canvas.drawColor(-1);
        // The whole source bitmap is stretched into the full destination.
        canvas.drawBitmap(cachedBitmap, new Rect(0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight()), new Rect(0, 0, i, height), null);
        if (cachedBitmap2 != null) {
            // QR width and height are scaled by f, never below 1 pixel.
            int i2 = kotlin.math.MathKt.roundToInt(gdPoster.width * f);
            if (i2 < 1) {
                i2 = 1;
            }
            int i3 = kotlin.math.MathKt.roundToInt(gdPoster.height * f);
            if (i3 < 1) {
                i3 = 1;
            }
            // The left edge comes from the right offset: i − (right + width)·f. With i 1080, f
            // 1.44, right 40 and width 200, this gives 1080 − 345.6 → 734. The QR is then 288 wide
            // and ends about 58 px from the edge. The bounds passed are 0 and i − i2.
            int roundToInt = kotlin.math.MathKt.roundToInt(i - (gdPoster.right + gdPoster.width) * f);
            int clampInt = SqNavigation.clampInt(roundToInt, 0, i - i2);
            // The same placement works vertically from the bottom offset, with bounds 0 and height
            // − i3.
            int clampInt2 = SqNavigation.clampInt(kotlin.math.MathKt.roundToInt(height - (gdPoster.bottom + gdPoster.height) * f), 0, height - i3);
            canvas.drawBitmap(cachedBitmap2, new Rect(0, 0, cachedBitmap2.getWidth(), cachedBitmap2.getHeight()), new Rect(clampInt, clampInt2, i2 + clampInt, clampInt2 + i3), null);
        }
        return createBitmap;
    }
}

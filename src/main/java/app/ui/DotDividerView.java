/*
 * Custom view that paints a vertical run of anti-aliased white dots down its left edge, for use as
 * a dotted divider.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DotDividerView extends View {
    public final Paint paint;

    public DotDividerView(Context ctx) {
        super(ctx);
        // Flag 1 turns on anti-aliasing, and colour -1 is opaque white (0xFFFFFFFF).
        Paint paint = new Paint(1);
        paint.setColor(-1);
        this.paint = paint;
    }

    // Draws a column of circles centred on the left edge, one diameter apart.
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The radius is 5dp cut to whole pixels, e.g. density 2.75 gives 13px, so circles sit at y
        // = 13, 39, 65 and so on. The bound height + radius lets a last, partly cut dot show at
        // the bottom, and because x is 0 half of each circle lies left of the view.
        float radius = (int) (5 * getResources().getDisplayMetrics().density);
        for (float y = radius; y < getHeight() + radius; y += 2 * radius) {
            canvas.drawCircle(0.0f, y, radius, this.paint);
        }
    }
}

/*
 * Custom view that draws a horizontal dashed line through its vertical centre, with colour, dash
 * length and gap length fixed at construction.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DashedLineView extends View {
    public final Paint paint;
    public final int dashLength;
    public final int gapLength;

    public DashedLineView(Context context, int n, int n2, int n3) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)((Object)context), (String)"ctx");
        this.dashLength = n2;
        this.gapLength = n3;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; a stroke width equal to display density makes the line
        // about 1dp thick on any screen.
        Paint paint = new Paint(1);
        paint.setColor(n);
        paint.setStrokeWidth(this.getResources().getDisplayMetrics().density);
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter((Object)((Object)canvas), (String)"canvas");
        float f = (float)this.getHeight() / 2.0f;
        float f2 = 0.0f;
        // dashLength plus gapLength must be positive or this loop never ends. Example: width 95,
        // dash 10, gap 5 starts dashes at 0, 15, … 90, and Math.min cuts the last one to end at
        // 95.
        while (f2 < (float)this.getWidth()) {
            canvas.drawLine(f2, f, Math.min(f2 + (float)this.dashLength, (float)this.getWidth()), f, this.paint);
            f2 = f2 + (float)(this.dashLength + this.gapLength);
        }
    }
}

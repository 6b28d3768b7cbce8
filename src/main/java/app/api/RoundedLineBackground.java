/*
 * Paints a rounded rectangle in one colour behind each line of the span's text, reaching past the
 * line box by a padding scaled to screen density.
 */
package app.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedLineBackground implements LineBackgroundSpan {
    public final float padX;
    public final float radius;
    public final Paint paint;

    public RoundedLineBackground(int color, float density) {
        // At density 2 the side padding is 16px and the corner radius is 8px.
        this.padX = 8f * density;
        this.radius = 4f * density;
        Paint p = new Paint(1);
        p.setColor(color);
        this.paint = p;
    }

    @Override
    public final void drawBackground(Canvas c, Paint p, int left, int right, int top,
            int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        Intrinsics.checkNotNullParameter(c, "c"); Intrinsics.checkNotNullParameter(p, "p"); Intrinsics.checkNotNullParameter(text, "text");
        float pad = this.padX;
        Paint fp = this.paint;
        float r = this.radius;
        // Vertical padding is half the side padding, so 8px at density 2; the text's own paint p
        // is not used.
        c.drawRoundRect(left - pad, top - pad * 0.5f, right + pad, bottom + pad * 0.5f, r, r, fp);
    }
}

/*
 * onDraw fills an offscreen layer using dotPaint, then draws circles with gridPaint. Because
 * gridPaint's CLEAR mode erases pixels instead of painting them, the circles become transparent
 * holes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

/** 纯色色块，顶部挖出一排圆形缺口。 */
public final class DotPatternView extends View {
    public final int color;
    public final Paint dotPaint;
    public final Paint gridPaint;

    public DotPatternView(Context context, int color) {
        super(context);
        this.color = color;
        this.dotPaint = new Paint(1); // ANTI_ALIAS
        Paint p = new Paint(1);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.gridPaint = p;
    }

    /**
     * The cast truncates toward zero, so a fractional result rounds down.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override public final void onDraw(Canvas canvas) {
        // The saved layer keeps CLEAR working on this view's own pixels; the erased circles stay
        // transparent when restoreToCount composites the layer.
        int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
        dotPaint.setColor(color);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), dotPaint);
        int spacing = dpToPx(15);
        float dr = dpToPx(7);
        int x = dpToPx(7);
        // Each circle is centred 5dp down with a 7dp radius, so it cuts through the top edge. At
        // density 2 and width 100px: spacing is 30 and x takes 14, 44, 74 and 104. The loop stops
        // at 134 because 134 < 130 fails, giving four circles, the last partly past the right
        // edge.
        while (x < getWidth() + spacing) {
            canvas.drawCircle(x, dpToPx(5), dr, gridPaint);
            x += spacing;
        }
        canvas.restoreToCount(sc);
    }
}

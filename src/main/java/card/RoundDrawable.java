/*
 * Draws one filled rounded rectangle in a single colour; the rectangle is cached in boundsF,
 * recomputed when the bounds change, and shrunk by ShadowPadding amounts when insetForPadding is
 * set.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A card's background: a rounded rectangle, inset by the shadow padding when asked to. */
public class RoundDrawable extends Drawable {
    public float radius;
    public float padding;
    /**
     * These flags and padding are read only in updateBounds, so after changing them call
     * updateBounds again or the next draw keeps the old rectangle.
     */
    public boolean insetForPadding;
    public boolean insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();

    public RoundDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /** Recomputes the drawn rectangle from bounds (the drawable's own bounds when null). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (insetForPadding) {
            // Example: padding 4, radius 8, insetForRadius true gives h = 4 + (1 - cos 45°) * 8 ≈
            // 6.34 and v = 6 + 2.34 ≈ 8.34, so bounds 0,0,100,60 become about
            // 6.34,8.34,93.66,51.66.
            float h = ShadowPadding.horizontal(padding, radius, insetForRadius);
            float v = ShadowPadding.vertical(padding, radius, insetForRadius);
            boundsF.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the rounded shape are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Corner treatment that resets the path at (0, scale × ratio) and then draws one straight edge to
 * (ratio × scale, 0), a diagonal cut across the corner.
 */
package app.config;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcTransformer extends CutCornerTreatment {
    public final void onDragFinished(ShapePath canvas, float scale, float ratio) {
        // Starts a quarter turn at 180 degrees, then runs to (size, 0).
        canvas.reset(0.0f, scale * ratio, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so with scale 8 and ratio 0.5 the edge runs from (0, 4) to
        // (4, 0).
        double sin90ratio = Math.sin(Math.toRadians(90.0f));
        double sin0ratio = Math.sin(Math.toRadians(0.0f));
        canvas.lineTo((float) (((double) ratio) * sin90ratio * ((double) scale)), (float) (((double) ratio) * sin0ratio * ((double) scale)));
    }
}

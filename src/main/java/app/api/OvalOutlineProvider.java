/*
 * Supplies a view's outline as an oval chosen by kind: kind 0 gives a centred circle fitted to the
 * shorter side, any other value an ellipse filling the view's bounds.
 */
package app.api;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import kotlin.jvm.internal.Intrinsics;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public OvalOutlineProvider(int i) {
        this.kind = i;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(outline, "outline");
                int width = view.getWidth();
                int height = view.getHeight();
                if (width > 0 && height > 0) {
                    // Example: a 200x120 view gives radius 60 and centre (100, 60), so the circle
                    // spans x 40 to 160 and y 0 to 120.
                    int iMin = Math.min(width, height) / 2;
                    int i = width / 2;
                    int i2 = height / 2;
                    outline.setOval(i - iMin, i2 - iMin, i + iMin, i2 + iMin);
                    return;
                }
                // Before layout, or with a zero size, the outline collapses to an empty oval.
                outline.setOval(0, 0, 0, 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(outline, "o");
                // Uses the full width and height, so a non-square view gets an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
        }
    }
}

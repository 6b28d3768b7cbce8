/*
 * A list entry wrapping one Circle; the constructor throws NullPointerException if circle is null.
 */
package app.ui;

import app.model.Circle;
import kotlin.jvm.internal.Intrinsics;

public final class CircleHolder extends ListItemBase {
    public final Circle circle;

    public CircleHolder(Circle circle) {
        super();
        Intrinsics.checkNotNullParameter(circle, "circle");
        this.circle = circle;
    }
}

package app.ui;

import app.model.Circle;
import t4.g_2;

/**
 * List entry carrying exactly one circle.
 */
public final class CircleHolder extends ListItemBase {
    public final Circle circle;

    public CircleHolder(Circle circle) {
        super();
        g_2.e(circle, "circle");
        this.circle = circle;
    }
}

package app.recyclerview.scroll;

/**
 * The middle snake of a diff range: the edit step and the run of matching items after it, from
 * (startX, startY) to (endX, endY); reverse is set when the backward search found it.
 */
public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** Length of the matching run. */
    public int size() {
        return Math.min(endX - startX, endY - startY);
    }
}

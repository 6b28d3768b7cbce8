package res;

/** Styleable attribute sets read with obtainStyledAttributes. */
public final class StyleableAttrs {
    /** A calendar item style: insets, colours, stroke and shape (material's MaterialCalendarItem). */
    public static final int[] CALENDAR_ITEM = com.google.android.material.R.styleable.MaterialCalendarItem;

    private StyleableAttrs() {}
}

/*
 * Immutable settings record of an on flag, a label, an icon, background and foreground strings and
 * an integer size, with field-by-field equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FabPub {

    public final boolean on;
    public final String        label;
    public final String         icon;
    public final String           bg;
    public final String                      fg;
    public final int                   size;

    /**
     * size comes first and on comes last, the reverse of field order, so positional callers must
     * follow this parameter list. The four Strings are null-checked before any field is set.
     */
    public FabPub(int size, String label, String icon, String bg, String fg, boolean on) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(bg, "bg");
        Intrinsics.checkNotNullParameter(fg, "fg");
        this.on = on;
        this.label = label;
        this.icon = icon;
        this.bg = bg;
        this.fg = fg;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FabPub)) {
            return false;
        }
        FabPub other = (FabPub) o;
        boolean otherOn = other.on;
        // Compares on first and size last, returning at the first difference, and uses
        // null-tolerant areEqual for the four strings.
        if (this.on != otherOn) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(bg, other.bg)) {
            return false;
        }
        if (!Intrinsics.areEqual(fg, other.fg)) {
            return false;
        }
        return size == other.size;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Boolean.hashCode(on) times 31, which is 1231 * 31 for true and 1237
        // * 31 for false, and then folds in label, icon, bg and fg. size is added last without a
        // further multiply.
        int h0 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.on) * 31, 31, label), 31, this.icon), 31, bg), 31, fg);
        return Integer.hashCode(size) + h0;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.l(new StringBuilder("FabPub(on=").append(on).append(", label=").append(label).append(", icon=").append(icon).append(", bg=").append(bg).append(", fg=").append(fg).append(", size="), size, ")");
    }
}

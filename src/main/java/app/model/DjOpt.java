/*
 * Holds one choice as an immutable value, label and list of sub-options, with equals, hashCode and
 * toString over all three fields.
 */
package app.model;

import java.util.List;

public final class DjOpt {
    public final String value;
    public final String label;
    public final List sub;

    /**
     * The parameter v becomes the field value, and toString still prints it as "v=". A null for
     * any argument throws before a field is set.
     */
    public DjOpt(String v, String label, List<? extends Object> sub) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        this.value = v;
        this.label = label;
        this.sub = sub;
    }

    /** The sub-options, each a DjOpt (JsonModelParser.parseTree). */
    @SuppressWarnings("unchecked")
    public final List<DjOpt> getChildren() {
        // Unchecked cast with no per-element test: an element that is not a DjOpt raises
        // ClassCastException only when a caller reads it as one.
        return (List<DjOpt>) this.sub;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DjOpt)) {
            return false;
        }
        DjOpt djOpt = (DjOpt) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, djOpt.value) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, djOpt.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.sub, djOpt.sub)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds with value's hash times 31, folds in label, then adds sub's list hash, which
        // depends on element order.
        return this.sub.hashCode() + androidx.emoji2.text.w_2.c(this.value.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DjOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", sub=");
        return UiHelper.appendListAndString(sb, this.sub, ")");
    }
}

/*
 * Immutable label, value and link triple, where link is a DiyLink that must not be null; equality
 * and hashing use all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LocalStat {
    public final DiyLink link;

    public final String value;
    public final String label;

    public LocalStat(String label, String value, DiyLink link) {
        // Only link is checked, so a null link throws here with the name "link"; label and value
        // are stored as given.
        Intrinsics.checkNotNullParameter(link, "link");
        this.label = label;
        this.value = value;
        this.link = link;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalStat)) {
            return false;
        }
        LocalStat other = (LocalStat) obj;
        return Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.link, other.link);
    }

    public final int hashCode() {
        // Label times 31, then value folded in, then the link's hash added last.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(this.label.hashCode() * 31, 31, this.value);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalStat(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(")");
        return sb.toString();
    }
}

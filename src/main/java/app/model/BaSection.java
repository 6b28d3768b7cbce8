/*
 * Holds a section title and its list of entries in two final fields, and defines equality, hashing
 * and a text form over both. Two sections with equal titles and equal lists count as equal and
 * hash alike, and getEntries hands out the same list that items holds.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class BaSection {

    public final String title;
    public final List<BaEntry> items;

    /** The entries, as BrandAdminActivity reads them. */
    public final List<BaEntry> getEntries() { return items; }

    /**
     * The list passed in is stored itself, not copied, so any later change the caller makes to it
     * shows through items and getEntries; neither argument is checked for null.
     */
    public BaSection(final String title, final ArrayList items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaSection)) {
            return false;
        }

        final BaSection baSection = (BaSection) obj;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, baSection.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, baSection.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("BaSection(title=");
        sb.append(this.title);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}

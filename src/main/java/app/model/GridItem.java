/*
 * Describes one cell of a grid as an immutable value with display strings, a count, an id and a
 * DiyLink target. The nine-argument constructor requires every reference argument to be non-null.
 * The ten-argument one first swaps chosen arguments for defaults by bit mask and then delegates,
 * so the same null checks apply to the result. Equality and hashing cover all nine fields.
 */
package app.model;

// Grid cell: title, image, icon, sub text, count, id, link target, background and badge.
public final class GridItem {
    public final String title;
    public final String image;
    public final String icon;
    public final String sub;
    public final int count;
    public final int id;
    public final DiyLink link;
    public final String bg;
    public final String badge;

    public GridItem(String title, String image, String icon, String sub, int count, int id, DiyLink link, String bg, String badge) {
        // Null checks cover all seven reference arguments and run before any assignment, so a null
        // throws before the object can be used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bg, "bg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badge, "badge");
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.sub = sub;
        this.count = count;
        this.id = id;
        this.link = link;
        this.bg = bg;
        this.badge = badge;
    }

    /** The cell's index in its grid, kept in id (see MenuItems.GridItem), under the name ClickAction reads. */
    public final int getPosition() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GridItem)) return false;

        final GridItem that = (GridItem) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, that.image)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sub, that.sub)) return false;
        if (this.count != that.count) return false;
        if (this.id != that.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.link, that.link)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bg, that.bg)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.badge, that.badge)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Every field is hashed directly, with no null guards, because the constructor has already
        // rejected nulls.
        int result = this.title.hashCode();
        result = result * 31 + this.image.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.sub.hashCode();
        result = result * 31 + Integer.hashCode(this.count);
        result = result * 31 + Integer.hashCode(this.id);
        result = result * 31 + this.link.hashCode();
        result = result * 31 + this.bg.hashCode();
        result = result * 31 + this.badge.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Logs show cells under the DiyGridItem label.
        return ""
            + "DiyGridItem(title=" + this.title
            + ", image=" + this.image
            + ", icon=" + this.icon
            + ", sub=" + this.sub
            + ", count=" + this.count
            + ", id=" + this.id
            + ", link=" + this.link
            + ", bg=" + this.bg
            + ", badge=" + this.badge
            + ")"
            + "";
    }

    // Bits set in mask replace the matching argument with its default value.
    public GridItem(String title, String image, String icon, String sub, int count, int id, DiyLink link, String bg, String badge, int mask) {
        // Bit 2 clears image, 4 clears icon, 8 clears sub, 0x10 count, 0x20 id, 0x40 link (set to
        // DiyLink.DEFAULT), 0x80 bg and 0x100 badge. title has no bit, so bit 1 changes nothing.
        // For example, mask 0x24 gives icon "" and id 0 and keeps the rest. A null argument whose
        // bit is set is replaced before the null checks run, so it passes.
        this(title, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : sub, (mask & 0x10) != 0 ? 0 : count, (mask & 0x20) != 0 ? 0 : id, (mask & 0x40) != 0 ? DiyLink.DEFAULT : link, (mask & 0x80) != 0 ? "" : bg, (mask & 0x100) != 0 ? "" : badge);
    }
}

/*
 * Holds a name, desc, icon string and DiyLink as an immutable value, with equals, hashCode and
 * toString over all four.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PubCell {
    public final String name;
    public final String desc;
    public final String icon;
    public final DiyLink link;

    /**
     * All four parameters go through checkNotNullParameter, which throws naming the null one.
     * Every field is therefore non-null afterwards, and hashCode can call link.hashCode and
     * name.hashCode directly.
     */
    public PubCell(String name, String desc, String icon, DiyLink link) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(link, "link");
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.link = link;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("PubCell(name=");
        sb.append(this.name);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Seeded with name's hashCode times 31; desc and icon are folded in, and link's hashCode
        // is added last without a multiply.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.desc), 31, this.icon);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // equals compares name, desc, icon and then link, returning false at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubCell)) {
            return false;
        }
        PubCell pubCell = (PubCell) obj;
        if (!Intrinsics.areEqual(this.name, pubCell.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, pubCell.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, pubCell.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, pubCell.link)) {
            return false;
        }
        return true;
    }
}

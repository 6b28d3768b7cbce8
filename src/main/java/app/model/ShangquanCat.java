/*
 * Immutable category node with an int id, a name, a logo and a list of child nodes of the same
 * type, so instances form a tree. equals and hashCode take in children, so each call walks the
 * whole subtree below the node and its cost grows with the subtree's size.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanCat {

    public final int id;

    public final String name;

    public final String logo;

    public final List<ShangquanCat> children;

    /** children, the sub-categories, as the business-circle tab reads them. */
    public final List<ShangquanCat> getSubs() {
        return children;
    }

    /**
     * No null checks run here. A leaf needs an empty list rather than null, because hashCode calls
     * children.hashCode() directly.
     */
    public ShangquanCat(int id, String name, String logo, ArrayList children) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShangquanCat)) {
            return false;
        }
        ShangquanCat shangquanCat = (ShangquanCat) obj;
        // id compares as a primitive; name, logo and children compare through the null-tolerant
        // Intrinsics.areEqual.
        if (this.id != shangquanCat.id || !Intrinsics.areEqual(this.name, shangquanCat.name) || !Intrinsics.areEqual(this.logo, shangquanCat.logo) || !Intrinsics.areEqual(this.children, shangquanCat.children)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.children.hashCode() + w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.logo);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShangquanCat(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", children=");
        return UiHelper.appendListAndString(sb, this.children, ")");
    }
}

/*
 * Immutable category node with an id, a name, an item count, a list of child nodes and a logo
 * string. equals and hashCode use all five fields. Children are compared and hashed through the
 * list's own equals and hashCode, so nested nodes take part in both.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CatNode {
    /**
     * Raw, non-null list. Only its equals, hashCode and toString are used here, and the instance
     * passed in is stored as is.
     */
    public final List children;
    public final int count;
    public final int id;
    public final String logo;
    public final String name;

    public CatNode(int id, String name, int count, List children, String logo) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(children, "children");
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.id = id;
        this.name = name;
        this.count = count;
        this.children = children;
        this.logo = logo;
    }

    // Default-argument form: bit 4 of the mask means "count not given"; children and logo are always empty.
    public CatNode(int id, int count, int mask, String name) {
        // Only mask value 4 is tested. For example, CatNode(7, 12, 4, "x") stores count 0, while
        // mask 0 keeps 12. Any other mask bits are ignored, and name is still null-checked by the
        // main constructor.
        this(id, name, (mask & 4) != 0 ? 0 : count, EmptyList.INSTANCE, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatNode)) {
            return false;
        }
        CatNode catNode = (CatNode) obj;
        if (this.id != catNode.id || !Intrinsics.areEqual(this.name, catNode.name) || this.count != catNode.count || !Intrinsics.areEqual(this.children, catNode.children) || !Intrinsics.areEqual(this.logo, catNode.logo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with id's hash times 31, then folds in name, count and children in that order,
        // each step passing 31. logo's hash is added last.
        return this.logo.hashCode() + w_2.f(this.children, w_2.b(this.count, w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CatNode(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(", logo=");
        return w_2.m(sb, this.logo, ")");
    }
}

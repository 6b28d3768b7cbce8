/*
 * Immutable value type for one node of a brand tree: an integer id, a name and a list of child
 * nodes that can hold further nodes, so a whole subtree is one value. Equality and the hash both
 * cover id, name and the child list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BrandTreeNode {
    public final int id;
    public final String name;
    public final List<BrandTreeNode> children;

    public BrandTreeNode(int id, String name, ArrayList children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }

    /**
     * Equality is deep. The children lists are compared element by element, and each element is
     * another node, so two trees are equal only if every level matches.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrandTreeNode)) {
            return false;
        }
        BrandTreeNode other = (BrandTreeNode) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.children, other.children);
    }

    public final int hashCode() {
        int h1 = Integer.hashCode(this.id);
        int h2 = w_2.c(h1 * 31, 31, this.name);
        // The constructor does no null checks, but hashCode needs a non-null children list. equals
        // goes through Intrinsics.areEqual and so also accepts a null list.
        return this.children.hashCode() + h2;
    }

    public final String toString() {
        return UiHelper.appendListAndString(
                new StringBuilder("BrandTreeNode(id=").append(this.id).append(", name=")
                        .append(this.name).append(", children="),
                this.children, ")");
    }
}

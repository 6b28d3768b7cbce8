/*
 * Represents a tree node with an int v, a label and a list of child TreeNode objects. equals,
 * hashCode and toString each reach into the children through the list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class TreeNode {
    public final int v;
    public final String label;
    public final List<TreeNode> subs;

    /**
     * subs keeps the given list itself, so children added to it later become part of this node and
     * change its equality and hash.
     */
    public TreeNode(int v, String label, ArrayList subs) {
        this.v = v;
        this.label = label;
        this.subs = subs;
    }

    public int getValue() { return v; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TreeNode)) {
            return false;
        }
        TreeNode wxqNode = (TreeNode) obj;
        // Comparing subs with Intrinsics.areEqual calls List.equals, which calls TreeNode.equals
        // on each pair of children, so two nodes are equal only if their whole subtrees match in
        // order.
        return this.v == wxqNode.v && Intrinsics.areEqual(this.label, wxqNode.label) && Intrinsics.areEqual(this.subs, wxqNode.subs);
    }

    @Override
    public final int hashCode() {
        // subs.hashCode() is called directly and visits every child's hashCode, so subs must be
        // non-null and no node may appear among its own descendants, or the recursion never ends.
        return this.subs.hashCode() + w_2.c(Integer.hashCode(this.v) * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WxqNode(v=");
        sb.append(this.v);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", subs=");
        return UiHelper.appendListAndString(sb, this.subs, ")");
    }
}

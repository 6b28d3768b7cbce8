/*
 * Holds a tree node as final fields: an id, a label, a count, a picture string and a list of child
 * BmxNode objects. equals compares the id and count with == and the label, picture and child list
 * with areEqual. For a standard list, comparing the child lists calls BmxNode.equals on each pair
 * of children, so the comparison reaches the whole subtree.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BmxNode {
    public final int id;
    public final String label;
    public final int count;
    public final String pic;
    public final List<BmxNode> subs;

    /**
     * The ArrayList is stored as given, not copied, so later changes the caller makes to it show
     * through subs and change what equals and hashCode return.
     */
    public BmxNode(int id, String label, int count, String pic, ArrayList subs) {
        this.id = id;
        this.label = label;
        this.count = count;
        this.pic = pic;
        this.subs = subs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BmxNode)) {
            return false;
        }
        BmxNode bmxNode = (BmxNode) obj;
        return this.id == bmxNode.id && Intrinsics.areEqual(this.label, bmxNode.label) && this.count == bmxNode.count && Intrinsics.areEqual(this.pic, bmxNode.pic) && Intrinsics.areEqual(this.subs, bmxNode.subs);
    }

    public final int hashCode() {
        // subs.hashCode() is called directly, so subs must be non-null for hashing, while equals
        // still accepts a null subs through areEqual.
        return this.subs.hashCode() + w_2.c(w_2.b(this.count, w_2.c(Integer.hashCode(this.id) * 31, 31, this.label), 31), 31, this.pic);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BmxNode(v=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", subs=");
        return UiHelper.appendListAndString(sb, this.subs, ")");
    }
}

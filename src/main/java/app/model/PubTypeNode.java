/*
 * Models one node of a type tree. Each node carries an id, name, logo, count, cost and need text,
 * a block tip, kind, url, three integer keys and a list of child nodes of the same type. Equality,
 * hashing and text output all descend into the children, so each of them walks the whole subtree
 * below a node.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PubTypeNode {
    public final int id;
    public final String name;
    public final String logo;
    public final int count;
    public final String cost;
    public final String need;
    public final String blockTip;
    public final String kind;
    public final String url;
    public final int cat;
    public final int sub;
    public final int cid;
    /**
     * The children list is stored as passed, without a copy. It is typed List<PubTypeNode>, but
     * the constructor accepts a raw ArrayList, so the element type is not checked at construction.
     */
    public final List<PubTypeNode> children;

    public PubTypeNode(int id, String name, String logo, int count, String cost, String need, String blockTip, String kind, String url, int cat, int sub, int cid, ArrayList children) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.count = count;
        this.cost = cost;
        this.need = need;
        this.blockTip = blockTip;
        this.kind = kind;
        this.url = url;
        this.cat = cat;
        this.sub = sub;
        this.cid = cid;
        this.children = children;
    }

    /* PostTypeLoader shows the count as the cell's badge. */
    public int getBadge() {
        return count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PubTypeNode)) return false;
        PubTypeNode that = (PubTypeNode) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(logo, that.logo)) return false;
        if (count != that.count) return false;
        if (!Intrinsics.areEqual(cost, that.cost)) return false;
        if (!Intrinsics.areEqual(need, that.need)) return false;
        if (!Intrinsics.areEqual(blockTip, that.blockTip)) return false;
        if (!Intrinsics.areEqual(kind, that.kind)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (cat != that.cat) return false;
        if (sub != that.sub) return false;
        if (cid != that.cid) return false;
        // List.equals compares the children pairwise using this same equals, so two nodes match
        // only when their whole subtrees match in the same order.
        if (!Intrinsics.areEqual(children, that.children)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int acc = HashUtils.hashWithString(HashUtils.hashWithString(Integer.hashCode(id) * 31, 31, name), 31, logo);
        acc = HashUtils.hashWithString(HashUtils.hashWithInt(count, acc, 31), 31, cost);
        acc = HashUtils.hashWithString(acc, 31, need);
        acc = HashUtils.hashWithString(acc, 31, blockTip);
        acc = HashUtils.hashWithString(acc, 31, kind);
        acc = HashUtils.hashWithString(acc, 31, url);
        acc = HashUtils.hashWithInt(cat, acc, 31);
        acc = HashUtils.hashWithInt(sub, acc, 31);
        acc = HashUtils.hashWithInt(cid, acc, 31);
        // children.hashCode() recurses into the hashCode of every descendant, so the cost grows
        // with the size of the subtree. A null children list throws here.
        return children.hashCode() + acc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PubTypeNode(id=").append(id).append(", name=").append(name).append(", logo=").append(logo).append(", count=").append(count).append(", cost=").append(cost);
        builder.append(", need=").append(need).append(", blockTip=").append(blockTip).append(", kind=").append(kind).append(", url=").append(url).append(", cat=").append(cat).append(", sub=").append(sub).append(", cid=").append(cid).append(", children=");
        // The children list is appended before the closing parenthesis. Printing a list renders
        // each child through its own toString, so the text nests the full subtree.
        return UiHelper.appendListAndString(builder, children, ")");
    }
}

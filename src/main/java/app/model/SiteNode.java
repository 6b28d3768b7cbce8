/*
 * Immutable site entry with an id, name, letter, hot flag and count num, compared, hashed and
 * printed over all five fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class SiteNode {
    public final int id;
    public final String name;
    public final String letter;
    public final boolean hot;
    public final int num;

    /**
     * Parameters come as id, num, name, letter, hot, though the fields are declared id, name,
     * letter, hot, num; for example new SiteNode(3, 12, name, letter, false) sets num to 12, not
     * id.
     */
    public SiteNode(int id, int num, String name, String letter, boolean hot) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.hot = hot;
        this.num = num;
    }

    @Override
    public final int hashCode() {
        // num is hashed last by adding its Integer hash after id, name, letter and hot have been
        // folded in.
        return Integer.hashCode(this.num) + w_2.d(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.letter), 31, this.hot);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteNode)) {
            return false;
        }
        SiteNode siteNode = (SiteNode) other;
        return this.id == siteNode.id && Intrinsics.areEqual(this.name, siteNode.name) && Intrinsics.areEqual(this.letter, siteNode.letter) && this.hot == siteNode.hot && this.num == siteNode.num;
    }

    /**
     * Prints the fields in declaration order, so num comes last even though it is the
     * constructor's second argument.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SiteNode(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", letter=");
        sb.append(this.letter);
        sb.append(", hot=");
        sb.append(this.hot);
        sb.append(", num=");
        return w_2.l(sb, this.num, ")");
    }
}

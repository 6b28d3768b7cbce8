/*
 * Immutable pairing of a picture string and a text string, with value equality over both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class HdBlock {
    public final String pic;
    public final String text;

    /** The picture, as HdDetailActivity reads it. */
    public final String getImage() { return pic; }

    /**
     * Neither argument is null-checked; both are stored as given.
     */
    public HdBlock(String pic, String text) {
        this.pic = pic;
        this.text = text;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdBlock(pic=");
        sb.append(this.pic);
        sb.append(", text=");
        return androidx.emoji2.text.w_2.m(sb, this.text, ")");
    }

    public final int hashCode() {
        // Example: a pic hash of 3 and a text hash of 4 give 4 + 3*31 = 97.
        return this.text.hashCode() + (this.pic.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdBlock)) {
            return false;
        }
        HdBlock hdBlock = (HdBlock) obj;
        // Intrinsics.areEqual accepts nulls on either side, so two blocks whose pic is null on
        // both sides still compare by text.
        if (Intrinsics.areEqual(this.pic, hdBlock.pic)) {
            return Intrinsics.areEqual(this.text, hdBlock.text);
        }
        return false;
    }
}

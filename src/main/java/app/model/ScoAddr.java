/*
 * Holds a name, a telephone string and a text string, with equality over all three, a hash using
 * multiplier 31 and a string form.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScoAddr {

    public final String name;

    public final String tel;

    public final String text;

    /**
     * No argument is null-checked. equals and toString accept nulls, but hashCode calls
     * name.hashCode() and text.hashCode() directly, so those two must be non-null before hashing.
     */
    public ScoAddr(String name, String tel, String text) {
        this.name = name;
        this.tel = tel;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoAddr other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, other.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        int hash = nameHash * 31;
        hash = w_2.c(hash, 31, this.tel);
        return this.text.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Example: ScoAddr("A", "1", "x") prints ScoAddr(name=A, tel=1, text=x).
        StringBuilder sb = new StringBuilder("ScoAddr(name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }

}

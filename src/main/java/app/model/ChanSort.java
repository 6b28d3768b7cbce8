/*
 * An immutable key and name pair with value equality, where equals, hashCode and toString are all
 * built from both strings.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ChanSort {
    public final String key;
    public final String name;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChanSort)) {
            return false;
        }
        String key = ((ChanSort) obj).key;
        if (!Intrinsics.areEqual(this.key, key)) {
            return false;
        }
        String name = ((ChanSort) obj).name;
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, key "a" (hash 97) and name "b" (hash 98) give 97 * 31 + 98 = 3105. Both
        // fields are dereferenced here, and the constructor does not check them for null.
        return ((this.key.hashCode() * 31) + this.name.hashCode());
    }

    @Override
    public String toString() {
        return w_2.m(new StringBuilder().append("ChanSort(key=").append(this.key).append(", name="), this.name, ")");
    }

    public ChanSort( String key, String name) {
        super();
        this.key = key;
        this.name = name;
    }
}

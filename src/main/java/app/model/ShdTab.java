/*
 * Pairs a string id with a name and treats two tabs as equal only when both strings match.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ShdTab {
    public ShdTab(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String id;
    public final String name;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShdTab)) {
            return false;
        }
        ShdTab other = (ShdTab) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are hashed directly: id "a" (97) and name "b" (98) give 97 * 31 + 98 =
        // 3105, and a null id or name throws NullPointerException here.
        int result = id.hashCode() * 31;
        return name.hashCode() + result;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("ShdTab(id=").append(id).append(", name="), name, ")");
    }
}

/*
 * Immutable menu entry pairing a key with a display name, equal to another entry only when both
 * strings match.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class WebMenuItem {
    public final String key;
    public final String name;

    /**
     * Neither argument is checked, but hashCode later calls hashCode on both, so they must not be
     * null.
     */
    public WebMenuItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebMenuItem)) {
            return false;
        }
        WebMenuItem other = (WebMenuItem) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With key "a" (97) and name "b" (98) the hash is 97*31 + 98 = 3105, while the swapped
        // pair gives 98*31 + 97 = 3135.
        return this.name.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WebMenuItem(key=");
        sb.append(this.key);
        sb.append(", name=");
        return w_2.m(sb, this.name, ")");
    }
}

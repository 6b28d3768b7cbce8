/*
 * Pairs a string key and name with an int num, giving the three together value equality, hashing
 * and a readable string form.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class CouponTab {
    /**
     * The int comes first in the constructor but last in equals, hashCode and toString.
     */
    public CouponTab(int num, String key, String name) {
        this.key = key; this.name = name; this.num = num;
    }

    public final String key;
    public final String name;
    public final int num;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponTab)) {
            return false;
        }
        CouponTab other = (CouponTab) o;
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return num == other.num;
    }

    @Override
    public final int hashCode() {
        // key.hashCode() is called directly, so a null key makes hashCode throw
        // NullPointerException while equals still handles it.
        int hash = w_2.c(key.hashCode() * 31, 31, name);
        return Integer.hashCode(num) + hash;
    }

    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("CouponTab(key=").append(key).append(", name=").append(name)
                .append(", num="), num, ")");
    }
}

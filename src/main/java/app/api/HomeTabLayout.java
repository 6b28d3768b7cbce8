/*
 * Immutable layout entry for one home tab, made of a key plus enabled and sort ints, and compared
 * by all three.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页栏目布局项: key + enabled + sort
 */
public final class HomeTabLayout {
    public final String key;

    public final int enabled;

    public final int sort;

    /**
     * Arguments come in the order enabled, sort, key, unlike the field order. Both ints share a
     * type, so swapping them still compiles without error.
     */
    public HomeTabLayout(int enabled, int sort, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.enabled = enabled;
        this.sort = sort;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTabLayout)) {
            return false;
        }
        HomeTabLayout other = (HomeTabLayout) o;
        String key = other.key;
        if (!Intrinsics.areEqual(this.key, key)) {
            return false;
        }
        // Two entries are equal only when key, enabled and sort all match. The key cannot be null
        // because the constructor checks it.
        if (this.enabled != other.enabled) {
            return false;
        }
        return this.sort == other.sort;
    }

    @Override
    public final int hashCode() {
        int hash = this.key.hashCode() * 31;
        int h = androidx.emoji2.text.w_2.b(
                this.enabled, hash, 31);
        return Integer.hashCode(this.sort) + h;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.l(
                new StringBuilder(
                        "HomeTabLayout(key=").append(this.key).append(", enabled=").append(this.enabled).append(", sort="), this.sort,
                ")");
    }
}

/*
 * Holds a brand-follow count and the list of followed brands, with value equality on both fields.
 */
package app.model;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 品牌关注
 */
public final class ShdFollow {
    /**
     * count is stored separately from brands, and nothing here checks it against brands.size().
     */
    public final int count;
    @NonNull
    public final List brands;

    public ShdFollow(int count, @NonNull ArrayList brands) {
        this.count = count;
        this.brands = brands;
    }

    /* The feed loader reads the followed brands as items. */
    public List getItems() {
        // Returns the same list object as brands, not a copy, so changes made through either
        // reference are shared.
        return brands;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShdFollow)) {
            return false;
        }
        ShdFollow other = (ShdFollow) o;
        return count == other.count && Objects.equals(brands, other.brands);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(count) * 31;
        return brands.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ShdFollow(count=" + count + ", brands=" + brands + ")";
    }
}

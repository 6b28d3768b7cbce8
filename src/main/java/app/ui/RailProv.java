/*
 * Holds one keyed entry with a display name and a city list that starts empty and is filled
 * through the cities field. Equality, hashing and the text form all cover key, name and cities.
 */
package app.ui;

import app.model.UiHelper;

import java.util.ArrayList;
import java.util.List;

public final class RailProv {
    public final String key;
    public final String name;
    public final List cities;

    /**
     * Only key is null-checked; cities is always a new empty ArrayList, never one passed in.
     */
    public RailProv(String key, String name) {
        ArrayList cityList = new ArrayList<>();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.name = name;
        this.cities = cityList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RailProv)) {
            return false;
        }
        RailProv other = (RailProv) o;
        String otherKey = other.key;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, otherKey)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        // The lists are compared by content, so two entries with the same key and name still
        // differ once their city lists differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cities, other.cities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The cities hash is added last, so adding a city changes the hash of an entry already
        // stored in a hash-based collection.
        int hash = androidx.emoji2.text.w_2.c(this.key.hashCode() * 31, 31, this.name);
        return this.cities.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return UiHelper.appendListAndString(new StringBuilder("RailProv(key=").append(this.key).append(", name=").append(this.name).append(", cities="), this.cities,
                ")");
    }
}

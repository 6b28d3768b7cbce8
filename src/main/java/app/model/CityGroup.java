/*
 * Groups a list of cities under an integer id and a name, with value equality and hashing over all
 * three fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CityGroup {
    public final int id;
    public final String name;
    public final List cities;

    /**
     * cities is stored as given, without a copy, and the raw List leaves its element type open.
     */
    public CityGroup(int id, String name, ArrayList cities) {
        this.id = id;
        this.name = name;
        this.cities = cities;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityGroup)) {
            return false;
        }
        CityGroup other = (CityGroup) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cities, other.cities)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = w_2.c(Integer.hashCode(this.id) * 31, 31, this.name);
        // cities.hashCode() is called directly, so the list must be non-null, while name is only
        // handed to w_2.c.
        return this.cities.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CityGroup(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cities=");
        // Hands the builder, the cities list and the closing parenthesis to
        // UiHelper.appendListAndString and returns its result.
        return UiHelper.appendListAndString(sb, this.cities, ")");
    }
}

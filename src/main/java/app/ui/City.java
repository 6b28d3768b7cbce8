/*
 * Holds a city's id, name and district list as an AreaItem with value semantics. Two City objects
 * are equal when all three fields are equal, and hashCode is built from the same three fields, so
 * equal cities hash alike.
 */
package app.ui;

import java.util.List;

import app.model.UiHelper;

public final class City extends AreaItem {
    public final int cityId;
    public final String cityName;
    /**
     * Must not be null, because hashCode calls districts.hashCode() directly.
     */
    public final List districts;

    public City(int n, String string, List list) {
        super();
        this.cityId = n;
        this.cityName = string;
        this.districts = list;
    }

    /* The city's name and id under the names ActionDispatcher's "all districts" row reads. */
    public final String getName() {
        return cityName;
    }

    public final int getCode() {
        return cityId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof City)) {
            return false;
        }
        City other = (City) object;
        if (this.cityId != other.cityId) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal and otherwise uses equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cityName, other.cityName)) {
            return false;
        }
        // Lists compare element by element through their own equals, so two cities with equal
        // districts in the same order match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.districts, other.districts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n = androidx.emoji2.text.w_2.c(Integer.hashCode(this.cityId) * 31, 31, this.cityName);
        return this.districts.hashCode() + n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("City(id=");
        stringBuilder.append(this.cityId);
        stringBuilder.append(", name=");
        stringBuilder.append(this.cityName);
        stringBuilder.append(", districts=");
        return UiHelper.appendListAndString(stringBuilder, (List)this.districts, ")");
    }
}

/*
 * An immutable value for a picked city. The only constructor fixes the town fields at 0 and an
 * empty string. equals, hashCode and toString all use the four fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PickedLocation {
    public final int cityId;
    public final String cityName;
    public final int townId;
    public final String townName;

    /**
     * cityName must not be null; the check throws before any field is set.
     */
    public PickedLocation(String cityName, int cityId) {
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        this.cityId = cityId;
        this.cityName = cityName;
        this.townId = 0;
        this.townName = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickedLocation)) {
            return false;
        }
        PickedLocation pickedLocation = (PickedLocation) obj;
        // Two instances built by this constructor can differ only in city id and name, because
        // their town fields are always the same.
        if (this.cityId != pickedLocation.cityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityName, pickedLocation.cityName)) {
            return false;
        }
        if (this.townId != pickedLocation.townId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.townName, pickedLocation.townName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, starting from the city id's hash times
        // 31.
        int hash = androidx.emoji2.text.w_2.c(Integer.hashCode(this.cityId) * 31, 31, this.cityName);
        int hash2 = androidx.emoji2.text.w_2.b(this.townId, hash, 31);
        return this.townName.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // Example: city 7 named X gives text that starts Picked(cityId=7, cityName=X, townId=0,
        // townName=.
        return androidx.emoji2.text.w_2.m(new StringBuilder("Picked(cityId=").append(this.cityId)
                .append(", cityName=").append(this.cityName)
                .append(", townId=").append(this.townId).append(", townName="), this.townName, ")");
    }
}

/*
 * Immutable region entry made of an id, a name and two int counters; equals, hashCode and toString
 * cover all four fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Region {
    public final int regionId;
    public final String regionName;
    public final int count;
    public final int towns;

    /**
     * The name comes last in the parameter list but second in field, toString, equals and hashCode
     * order, so positional arguments must follow this signature; the name is not null-checked.
     */
    public Region(int regionId, int count, int towns, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
        this.count = count;
        this.towns = towns;
    }

    public final String toString() {
        // The output uses the "RegionNode(" prefix, which differs from the class name.
        StringBuilder sb = new StringBuilder("RegionNode(id=");
        sb.append(this.regionId);
        sb.append(", name=");
        sb.append(this.regionName);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", towns=");
        return androidx.emoji2.text.w_2.l(sb, this.towns, ")");
    }

    public final int hashCode() {
        // The fields are taken in the order regionId, regionName and count through the w_2
        // helpers, each with 31, and Integer.hashCode(towns) is added last.
        return Integer.hashCode(this.towns) + androidx.emoji2.text.w_2.b(this.count, androidx.emoji2.text.w_2.c(Integer.hashCode(this.regionId) * 31, 31, this.regionName), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Region)) {
            return false;
        }
        Region region = (Region) obj;
        if (this.regionId != region.regionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionName, region.regionName)) {
            return false;
        }
        if (this.count != region.count) {
            return false;
        }
        return this.towns == region.towns;
    }
}

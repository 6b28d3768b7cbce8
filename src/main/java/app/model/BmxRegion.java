/*
 * Holds a region as three id/name pairs, a top level and two sub levels, with value equality over
 * all six fields. The no-argument constructor builds the all-zero, empty-name instance that
 * isEmpty reports as empty, and joinNonBlankNames turns the names into one display label.
 */
package app.model;

import androidx.emoji2.text.w_2;
import app.util.collect.ArrayUtilsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class BmxRegion {
    public final int regionId;
    public final String regionName;
    public final int subRegion1Id;
    public final String subRegion1Name;
    public final int subRegion2Id;
    public final String subRegion2Name;

    /**
     * Each name must be non-null, or Intrinsics.checkNotNullParameter throws with the quoted
     * parameter name. Blank names are accepted here and are only dropped later by
     * joinNonBlankNames.
     */
    public BmxRegion(int regionId, int subRegion1Id, int subRegion2Id, String rname, String r1name, String r2name) {
        Intrinsics.checkNotNullParameter(rname, "rname");
        Intrinsics.checkNotNullParameter(r1name, "r1name");
        Intrinsics.checkNotNullParameter(r2name, "r2name");
        this.regionId = regionId;
        this.regionName = rname;
        this.subRegion1Id = subRegion1Id;
        this.subRegion1Name = r1name;
        this.subRegion2Id = subRegion2Id;
        this.subRegion2Name = r2name;
    }

    /**
     * Only the three ids decide emptiness and the names are ignored, so a region with ids 0, 0, 0
     * and a name set still counts as empty.
     */
    public final boolean isEmpty() {
        return this.regionId == 0 && this.subRegion1Id == 0 && this.subRegion2Id == 0;
    }

    /** Joins the non-blank region names with a space. */
    public final String joinNonBlankNames() {
        // The order is top level first, so names A, blank and C give "A C".
        Iterable<String> names = ArrayUtilsKt.asList2(new String[]{this.regionName, this.subRegion1Name, this.subRegion2Name});
        ArrayList<String> nonBlank = new ArrayList<>();
        for (String name : names) {
            if (!StringUtils.isBlank(name)) {
                nonBlank.add(name);
            }
        }
        // Separator " ", no prefix or postfix, and limit -1 means nothing is truncated, so the
        // "..." marker is never used. A region whose names are all blank yields the empty string.
        return CollectionsKt.joinToString(nonBlank, " ", "", "", -1, "...", null);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BmxRegion)) {
            return false;
        }
        BmxRegion other2 = (BmxRegion) other;
        if (this.regionId != other2.regionId || !Intrinsics.areEqual(this.regionName, other2.regionName) || this.subRegion1Id != other2.subRegion1Id || !Intrinsics.areEqual(this.subRegion1Name, other2.subRegion1Name) || this.subRegion2Id != other2.subRegion2Id || !Intrinsics.areEqual(this.subRegion2Name, other2.subRegion2Name)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same six fields as equals, so a field added to one must be added to the other.
     */
    public final int hashCode() {
        return this.subRegion2Name.hashCode() + w_2.b(this.subRegion2Id, w_2.c(w_2.b(this.subRegion1Id, w_2.c(Integer.hashCode(this.regionId) * 31, 31, this.regionName), 31), 31, this.subRegion1Name), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BmxRegion(r=");
        sb.append(this.regionId);
        sb.append(", rname=");
        sb.append(this.regionName);
        sb.append(", r1=");
        sb.append(this.subRegion1Id);
        sb.append(", r1name=");
        sb.append(this.subRegion1Name);
        sb.append(", r2=");
        sb.append(this.subRegion2Id);
        sb.append(", r2name=");
        return w_2.m(sb, this.subRegion2Name, ")");
    }

    public BmxRegion() {
        this(0, 0, 0, "", "", "");
    }
}

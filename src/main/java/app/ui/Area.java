/*
 * Holds three levels of id-and-name pairs plus a free-text manual entry as an immutable value. It
 * offers a mask-driven defaulting constructor, a copy that replaces the lower levels, a joined
 * display label, an emptiness test and value-based equality. Callers build instances directly or
 * through the mask constructor, then derive new ones with copy instead of changing fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Area {
    /**
     * A level counts as set only when its id is positive, so hasValues treats zero or negative ids
     * as empty.
     */
    public final int rid;
    public final String rname;
    public final int subRid;
    public final String subName;
    public final int subSubRid;
    public final String subSubName;
    /**
     * Free text that joinNonEmpty shows only when subSubRid is not positive.
     */
    public final String manual;


    // Each set bit of mask replaces the matching argument with its default value.
    public Area(int rid, String rname, int subRid, String subName, int subSubRid, String subSubName, String manual, int mask) {
        // Example: mask 6 (2 + 4) gives rname "" and subRid 0, and every other argument passes
        // through unchanged. Mask 0 keeps all seven arguments.
        this((mask & 1) != 0 ? 0 : rid, (mask & 2) != 0 ? "" : rname, (mask & 4) != 0 ? 0 : subRid, (mask & 8) != 0 ? "" : subName, (mask & 16) == 0 ? subSubRid : 0, (mask & 32) != 0 ? "" : subSubName, (mask & 64) != 0 ? "" : manual);
    }

    public Area(int rid, String rname, int subRid, String subName, int subSubRid, String subSubName, String manual) {
        Intrinsics.checkNotNullParameter(rname, "rname");
        Intrinsics.checkNotNullParameter(subName, "sname");
        Intrinsics.checkNotNullParameter(subSubName, "ssname");
        Intrinsics.checkNotNullParameter(manual, "manual");
        this.rid = rid;
        this.rname = rname;
        this.subRid = subRid;
        this.subName = subName;
        this.subSubRid = subSubRid;
        this.subSubName = subSubName;
        this.manual = manual;
    }

    /**
     * Builds a new Area that keeps source's rid and rname, takes subSubRid and subSubName straight
     * from the arguments, and resets manual to the empty string. Flag 4 keeps source.subRid
     * instead of the argument, flag 8 keeps source.subName, and other flag bits have no effect.
     * Example: flags 12 with subSubRid 5 keeps source's first two levels, sets the third level id
     * to 5 and drops the manual text.
     */
    public static Area copy(Area source, int subRid, String subName, int subSubRid, String subSubName, int flags) {
        if ((flags & 4) != 0) {
            subRid = source.subRid;
        }
        int newSubRid = subRid;
        if ((flags & 8) != 0) {
            subName = source.subName;
        }
        String newSubName = subName;
        String rname = source.rname;
        Intrinsics.checkNotNullParameter(rname, "rname");
        Intrinsics.checkNotNullParameter(newSubName, "sname");
        return new Area(source.rid, rname, newSubRid, newSubName, subSubRid, subSubName, "");
    }

    /**
     * Joins the non-blank level names with single spaces in level order, then appends manual only
     * when no third-level id is set; the limit of -1 means no truncation. Example: rname "A",
     * subName " ", subSubName "C", subSubRid 0 and manual "D" give "A C D", while subSubRid 3
     * gives "A C".
     */
    public final String joinNonEmpty() {
        ArrayList parts = new ArrayList();
        String region = this.rname;
        if (!kotlin.text.StringsKt.isBlank(region)) {
            parts.add(region);
        }
        String subRegion = this.subName;
        if (!kotlin.text.StringsKt.isBlank(subRegion)) {
            parts.add(subRegion);
        }
        String subSubRegion = this.subSubName;
        if (!kotlin.text.StringsKt.isBlank(subSubRegion)) {
            parts.add(subSubRegion);
        }
        if (this.subSubRid <= 0) {
            String manualText = this.manual;
            if (!kotlin.text.StringsKt.isBlank(manualText)) {
                parts.add(manualText);
            }
        }
        return kotlin.collections.CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
    }

    public final boolean hasValues() {
        // Names alone do not count: an Area with rname filled, every id at 0 and a blank manual
        // returns false.
        return this.rid > 0 || this.subRid > 0 || this.subSubRid > 0 || !kotlin.text.StringsKt.isBlank(this.manual);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Area)) {
            return false;
        }
        Area area = (Area) other;
        if (this.rid != area.rid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rname, area.rname)) {
            return false;
        }
        if (this.subRid != area.subRid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subName, area.subName)) {
            return false;
        }
        if (this.subSubRid != area.subSubRid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subSubName, area.subSubName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manual, area.manual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = androidx.emoji2.text.w_2.c(Integer.hashCode(this.rid) * 31, 31, this.rname);
        int subRid = androidx.emoji2.text.w_2.b(this.subRid, hashCode, 31);
        int subSubRid = androidx.emoji2.text.w_2.c(subRid, 31, this.subName);
        int subSubRid2 = androidx.emoji2.text.w_2.b(this.subSubRid, subSubRid, 31);
        int c = androidx.emoji2.text.w_2.c(subSubRid2, 31, this.subSubName);
        return this.manual.hashCode() + c;
    }

    @Override
    public final String toString() {
        // The output labels subRid, subName, subSubRid and subSubName as subrid, sname, subsubrid
        // and ssname, so the keys differ from the field names.
        StringBuilder sb = new StringBuilder("Area(rid=");
        sb.append(this.rid);
        sb.append(", rname=");
        sb.append(this.rname);
        sb.append(", subrid=");
        sb.append(this.subRid);
        sb.append(", sname=");
        sb.append(this.subName);
        sb.append(", subsubrid=");
        sb.append(this.subSubRid);
        sb.append(", ssname=");
        sb.append(this.subSubName);
        sb.append(", manual=");
        return androidx.emoji2.text.w_2.m(sb, this.manual, ")");
    }
}

/*
 * Holds a three-level region choice, each level an id plus a name, with equality over all six
 * fields and a space-joined label for display. The no-argument constructor gives zero ids and
 * empty names, so joinNonBlank then yields an empty label because every name is blank.
 */
package app.ui;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class DjRegion {
    public final int rid;
    public final String rname;
    public final int subrid;
    public final String sname;
    public final int subsubrid;
    public final String ssname;

    public DjRegion() {
        this(0, 0, 0, "", "", "");
    }

    // Region names joined by spaces, blank ones left out.
    public final String joinNonBlank() {
        // Keeps rname, sname, ssname order so the label runs from the top level down. For example,
        // names "A", " " and "C" give "A C", because a whitespace-only name counts as blank.
        Iterable names = kotlin.collections.CollectionsKt.listOf(new String[]{this.rname, this.sname, this.ssname});
        ArrayList arrayList = new ArrayList();
        for (Object name : names) {
            if (!StringsKt.isBlank((String) name)) {
                arrayList.add(name);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker never appears. With every name
        // blank the result is an empty string.
        return kotlin.collections.CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjRegion)) {
            return false;
        }
        DjRegion djRegion = (DjRegion) obj;
        // Ids compare with != and names with areEqual, so a null-safe mismatch in any single field
        // makes the regions unequal.
        if (this.rid != djRegion.rid || !Intrinsics.areEqual(this.rname, djRegion.rname) || this.subrid != djRegion.subrid || !Intrinsics.areEqual(this.sname, djRegion.sname) || this.subsubrid != djRegion.subsubrid || !Intrinsics.areEqual(this.ssname, djRegion.ssname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Draws on the same six fields that equals compares.
        return this.ssname.hashCode() + w_2.b(this.subsubrid, w_2.c(w_2.b(this.subrid, w_2.c(Integer.hashCode(this.rid) * 31, 31, this.rname), 31), 31, this.sname), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DjRegion(rid=");
        sb.append(this.rid);
        sb.append(", rname=");
        sb.append(this.rname);
        sb.append(", subrid=");
        sb.append(this.subrid);
        sb.append(", sname=");
        sb.append(this.sname);
        sb.append(", subsubrid=");
        sb.append(this.subsubrid);
        sb.append(", ssname=");
        return w_2.m(sb, this.ssname, ")");
    }

    public DjRegion(int rid, int subrid, int subsubrid, String rname, String sname, String ssname) {
        // Names must be non-null, so a level without a name carries an empty string, which
        // joinNonBlank then skips.
        Intrinsics.checkNotNullParameter(rname, "rname");
        Intrinsics.checkNotNullParameter(sname, "sname");
        Intrinsics.checkNotNullParameter(ssname, "ssname");
        this.rid = rid;
        this.rname = rname;
        this.subrid = subrid;
        this.sname = sname;
        this.subsubrid = subsubrid;
        this.ssname = ssname;
    }
}

/*
 * Value type for a region chosen at up to three levels, each with an id and a name, with
 * data-class style equality, hashing and text form. joinNames builds display text from the names
 * that are not blank. The six-int constructor fills in defaults chosen by a bit mask, and the
 * no-argument constructor uses that to make an empty region.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.emoji2.text.w_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegionInfo {

    public final int rid;

    public final String rname;

    public final int subrid;

    public final String sname;

    public final int subsubrid;

    public final String ssname;

    /**
     * All three names must be non-null; the ids are not range-checked.
     */
    public RegionInfo(int rid, int subrid, int subsubrid, String rname, String sname, String ssname) {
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

    public final String joinNames() {
        String[] strArr = {this.rname, this.sname, this.ssname};
        Iterable iterable = ArraysKt.asList(strArr);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (!StringsKt.isBlank(str)) {
                arrayList.add(str);
            }
        }
        // The names are joined with single spaces and no prefix or suffix, and a limit of -1 means
        // nothing is cut off. Example: names "A", "" and "C" give "A C", and three blank names
        // give an empty string.
        return CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionInfo)) {
            return false;
        }
        RegionInfo regionInfo = (RegionInfo) obj;
        if (this.rid != regionInfo.rid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rname, regionInfo.rname)) {
            return false;
        }
        if (this.subrid != regionInfo.subrid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sname, regionInfo.sname)) {
            return false;
        }
        if (this.subsubrid != regionInfo.subsubrid) {
            return false;
        }
        return Intrinsics.areEqual(this.ssname, regionInfo.ssname);
    }

    @Override
    public final int hashCode() {
        // All six fields that equals compares go into the hash, so equal regions hash alike.
        return this.ssname.hashCode() + w_2.b(this.subsubrid, w_2.c(w_2.b(this.subrid, w_2.c(Integer.hashCode(this.rid) * 31, 31, this.rname), 31), 31, this.sname), 31);
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("LgRegion(rid=").append(this.rid).append(", rname=").append(this.rname)
                .append(", subrid=").append(this.subrid).append(", sname=").append(this.sname)
                .append(", subsubrid=").append(this.subsubrid).append(", ssname="), this.ssname, ")");
    }

    public RegionInfo(int i2, String str, int i3, String str2, int i4, int i5) {
        // Bit 1 defaults rid, bit 2 rname, bit 4 subrid, bit 8 sname and bit 16 subsubrid, and
        // ssname is always empty here. Example: mask 63 sets all of these, giving ids 0 and empty
        // names even when the string arguments are null.
        this((i5 & 1) != 0 ? 0 : i2, (i5 & 4) != 0 ? 0 : i3, (i5 & 16) != 0 ? 0 : i4, (i5 & 2) != 0 ? "" : str, (i5 & 8) != 0 ? "" : str2, "");
    }

    /**
     * Same as passing mask 63, which gives the all-default region.
     */
    public RegionInfo() {
        this(0, null, 0, null, 0, 63);
    }
}

/*
 * Immutable page of pool rows plus its paging state (page, total, more), the selected tab, per-key
 * counts, the tab options and an optional profile. equals and hashCode cover all nine fields, so
 * two pages that differ only in counts or profile are unequal.
 */
package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PtPoolPage {
    public final List<PtPoolRow> list;
    public final int page;
    public final int total;
    public final boolean more;
    public final int tab;
    public final Map<String, Integer> counts;
    public final List<PtOption> tabs;
    public final PtProfile profile;
    public final int isOneOrder;

    /**
     * Nothing is null-checked. list, counts and tabs are dereferenced in hashCode, while profile
     * may be null. The list and the map are kept as passed, so a LinkedHashMap keeps its insertion
     * order when toString prints it.
     */
    public PtPoolPage(ArrayList list, int page, int total, boolean more, int tab,
                      LinkedHashMap counts, List tabs,
                      PtProfile profile, int isOneOrder) {
        this.list = list;
        this.page = page;
        this.total = total;
        this.more = more;
        this.tab = tab;
        this.counts = counts;
        this.tabs = tabs;
        this.profile = profile;
        this.isOneOrder = isOneOrder;
    }

    /**
     * areEqual lets a null profile match only another null profile.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PtPoolPage)) return false;
        PtPoolPage that = (PtPoolPage) other;
        if (!Intrinsics.areEqual(this.list, that.list)) return false;
        if (this.page != that.page) return false;
        if (this.total != that.total) return false;
        if (this.more != that.more) return false;
        if (this.tab != that.tab) return false;
        if (!Intrinsics.areEqual(this.counts, that.counts)) return false;
        if (!Intrinsics.areEqual(this.tabs, that.tabs)) return false;
        if (!Intrinsics.areEqual(this.profile, that.profile)) return false;
        if (this.isOneOrder != that.isOneOrder) return false;
        return true;
    }

    /**
     * profile is the only field hashed behind a null guard, contributing 0 when absent. The others
     * are folded starting from list, and isOneOrder's hash is added last.
     */
    public final int hashCode() {
        return Integer.hashCode(this.isOneOrder) + (androidx.emoji2.text.w_2.f(this.tabs, (this.counts.hashCode() + androidx.emoji2.text.w_2.b(this.tab, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, this.list.hashCode() * 31, 31), 31), 31, this.more), 31)) * 31, 31) + (this.profile == null ? 0 : this.profile.hashCode())) * 31;
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("PtPoolPage(list=").append(this.list).append(", page=").append(this.page).append(", total=").append(this.total).append(", more=").append(this.more).append(", tab=").append(this.tab).append(", counts=");
        append.append(this.counts);
        append.append(", tabs=");
        append.append(this.tabs);
        append.append(", profile=");
        append.append(this.profile);
        append.append(", isOneOrder=");
        append.append(this.isOneOrder);
        append.append(")");
        return append.toString();
    }
}

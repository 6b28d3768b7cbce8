/*
 * Immutable page of results holding a card list, a page number, a total, a more flag, a status
 * code, a counts map and option tabs. getStats and getHasMore are typed accessors for counts and
 * more. equals compares all seven fields, using Intrinsics.areEqual for references and == for
 * primitives. hashCode folds them in the same order, starting from list.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** 分页数据。 */
public final class PtPage {
    public final int page, total, status;
    public final boolean more;
    public final List<PtCard> list; public final List<PtOption> tabs;
    public final Map counts;

    /* The mine-order loader reads the tab counts as stats and more as hasMore. */
    public Map<String, Integer> getStats() {
        // Casts the raw Map without copying it; entries are not checked against String and Integer
        // at this point.
        return (Map<String, Integer>) counts;
    }

    public boolean getHasMore() {
        return more;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PtPage) {
            if (Intrinsics.areEqual(this.list, ((PtPage)o).list) && this.page == ((PtPage)o).page && this.total == ((PtPage)o).total && this.more == ((PtPage)o).more && this.status == ((PtPage)o).status && Intrinsics.areEqual(this.counts, ((PtPage)o).counts) && Intrinsics.areEqual(this.tabs, ((PtPage)o).tabs)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // list, counts and tabs are dereferenced directly, so none of them may be null when
        // hashing. The constructor stores them without passing them to Intrinsics.checkNotNullParameter.
        return this.tabs.hashCode() + ((this.counts.hashCode() + w_2.b(this.status, w_2.d(w_2.b(this.total, w_2.b(this.page, this.list.hashCode() * 31, 31), 31), 31, this.more), 31)) * 31);
    }
    
    /**
     * The parameters use the concrete ArrayList and LinkedHashMap types, so counts keeps its
     * insertion order for anyone iterating getStats(). No argument is null-checked.
     */
    public PtPage(final ArrayList list, final int page, final int total, final boolean more, final int status, final LinkedHashMap counts, final List tabs) {
        this.list = list;
        this.page = page;
        this.total = total;
        this.more = more;
        this.status = status;
        this.counts = counts;
        this.tabs = tabs;
    }
    
    @Override
    public final String toString() {
        return UiHelper.appendListAndString(new StringBuilder("PtPage(list=").append(this.list).append(", page=").append(this.page).append(", total=").append(this.total).append(", more=").append(this.more).append(", status=").append(this.status).append(", counts=").append(this.counts).append(", tabs="), this.tabs, ")");
    }
}

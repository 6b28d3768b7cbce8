/*
 * Holds one page of a tab's feed as an immutable value: the tab name, two lists of entries, the
 * page number, a total and a flag for further pages. Equality and hashing cover all six fields, so
 * two pages match only when every field matches.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

// Feed page for a tab: jobs, resumes and paging state.
public final class FeedPage2 {
    public final String tab;
    public final List<?> jobs;
    public final List<?> resumes;
    public final int page;
    public final int total;

    public final boolean hasMore;

    /**
     * Arguments come in a different order from the fields: page and total first, then tab, jobs,
     * resumes and hasMore. The lists are stored by reference, so later changes to the caller's
     * list show in this page.
     */
    public FeedPage2(int page, int total, String tab, ArrayList jobs, List<?> resumes, boolean hasMore) {
        this.tab = tab;
        this.jobs = jobs;
        this.resumes = resumes;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedPage2)) return false;

        final FeedPage2 that = (FeedPage2) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tab, that.tab)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.jobs, that.jobs)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resumes, that.resumes)) return false;
        if (this.page != that.page) return false;
        if (this.total != that.total) return false;
        if (this.hasMore != that.hasMore) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. tab, jobs and resumes must be
        // non-null here or the call throws, even though equals accepts nulls.
        int result = this.tab.hashCode();
        result = result * 31 + this.jobs.hashCode();
        result = result * 31 + this.resumes.hashCode();
        result = result * 31 + Integer.hashCode(this.page);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Boolean.hashCode(this.hasMore);
        return result;
    }

    @Override
    public final String toString() {
        // Logs show feed pages under the LgFeed label, so search for that name when tracing one.
        return ""
            + "LgFeed(tab=" + this.tab
            + ", jobs=" + this.jobs
            + ", resumes=" + this.resumes
            + ", page=" + this.page
            + ", total=" + this.total
            + ", hasMore=" + this.hasMore
            + ")"
            + "";
    }
}

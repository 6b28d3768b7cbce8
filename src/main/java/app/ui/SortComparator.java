/*
 * Comparator whose ordering is chosen by kind. Tab items sort ascending by their sort field.
 * Comments and posts sort descending by best, time or support, because the arguments are swapped.
 * Two kinds order strings. compareValues puts null before any non-null value.
 */
package app.ui;

import app.api.HomeTabItem;
import app.model.Post;
import app.model.QzComment;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // "#" is read as "ZZ" on both sides, so it sorts after uppercase initials: ["#",
                // "B", "A"] becomes A, B, #.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, "#")) {
                    str = "ZZ";
                }
                String str2 = (String) obj2;
                return kotlin.comparisons.ComparisonsKt.compareValues(str, kotlin.jvm.internal.Intrinsics.areEqual(str2, "#") ? "ZZ" : str2);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((HomeTabItem) obj).sort, ((HomeTabItem) obj2).sort);
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TabEditItem2) obj).sort, ((TabEditItem2) obj2).sort);
            case 3:
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str3);
                // Compares as integers, with unparseable text counting as 0: "10" follows "9", and
                // "x" ties with "0". A null string throws.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(str3);
                int value = parsed != null ? parsed.intValue() : 0;
                String str4 = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str4);
                Integer parsed2 = kotlin.text.StringsKt.toIntOrNull(str4);
                return kotlin.comparisons.ComparisonsKt.compareValues(value, parsed2 != null ? parsed2.intValue() : 0);
            case 4:
                // Passing obj2 first gives descending order, with the highest best value first;
                // kind 5 does the same for time.
                return kotlin.comparisons.ComparisonsKt.compareValues(((QzComment) obj2).best, ((QzComment) obj).best);
            case 5:
                return kotlin.comparisons.ComparisonsKt.compareValues(((QzComment) obj2).time, ((QzComment) obj).time);
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TabEditItem) obj).sort, ((TabEditItem) obj2).sort);
            case 7:
                return kotlin.comparisons.ComparisonsKt.compareValues(((HomeTabItem) obj).sort, ((HomeTabItem) obj2).sort);
            default:
                // The default kind sorts posts by support, highest first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Post) obj2).support, ((Post) obj).support);
        }
    }
}

package app.ui;

import app.api.HomeTabItem;
import app.model.Post;
import app.model.QzComment;

import java.util.Comparator;

/**
 * Comparator whose ordering depends on the kind. Kinds 4, 5 and the default pass their arguments
 * in swapped order, which reverses their ordering compared with the other kinds.
 */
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
                // "#" is replaced by "ZZ" before comparing, so it lands after single-letter keys.
                // Example: "#", "B", "A" order as A, B, #.
                if (t4.g_2.a(str, "#")) {
                    str = "ZZ";
                }
                String str2 = (String) obj2;
                return g4.f_2.g(str, t4.g_2.a(str2, "#") ? "ZZ" : str2);
            case 1:
                return g4.f_2.g(((HomeTabItem) obj).sort, ((HomeTabItem) obj2).sort);
            case 2:
                return g4.f_2.g(((TabEditItem2) obj).sort, ((TabEditItem2) obj2).sort);
            case 3:
                String str3 = (String) obj;
                t4.g_2.b(str3);
                Integer parsed = b5.s_2.X(str3);
                // A null parse result counts as 0, so text that yields null ranks together with
                // "0".
                int value = parsed != null ? parsed.intValue() : 0;
                String str4 = (String) obj2;
                t4.g_2.b(str4);
                Integer parsed2 = b5.s_2.X(str4);
                return g4.f_2.g(value, parsed2 != null ? parsed2.intValue() : 0);
            case 4:
                return g4.f_2.g(((QzComment) obj2).best, ((QzComment) obj).best);
            case 5:
                return g4.f_2.g(((QzComment) obj2).time, ((QzComment) obj).time);
            case 6:
                return g4.f_2.g(((TabEditItem) obj).sort, ((TabEditItem) obj2).sort);
            case 7:
                return g4.f_2.g(((HomeTabItem) obj).sort, ((HomeTabItem) obj2).sort);
            default:
                return g4.f_2.g(((Post) obj2).support, ((Post) obj).support);
        }
    }
}

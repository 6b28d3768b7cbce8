package app.ui;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bit 2 of i picks default start "09:00" and bit 4 picks default end "21:00". So i = 6 ignores
 * both strings. Days come from CollectionsKt.toSet whatever i is.
 */
public final class ScheduleConfig {
    public final Set days;
    public String start;
    public String end;

    public ScheduleConfig(int i, String str, String str2) {
        Set set = kotlin.collections.CollectionsKt.toSet(new kotlin.ranges.IntRange(1, 7));
        if ((i & 2) != 0) {
            str = "09:00";
        }
        String str3 = (i & 4) != 0 ? "21:00" : str2;
        Intrinsics.checkNotNullParameter(str, "start");
        Intrinsics.checkNotNullParameter(str3, "end");
        this.days = set;
        this.start = str;
        this.end = str3;
    }
}

/*
 * Holds one list entry: a title, a subtitle, a checked flag and a callback, which may be null. The
 * five-argument constructor fills defaults from bits of i. Bit 2 replaces the subtitle with "" and
 * bit 4 forces checked to false, so i = 6 ignores both passed values and i = 0 keeps them.
 */
package app.ui;

public final class TitledItem {
    public final kotlin.jvm.functions.Function0 callback;
    public final boolean checked;
    public final String subtitle;
    public final String title;

    public TitledItem(String value, String checkedName, boolean label, kotlin.jvm.functions.Function0 keep, int i) {
        this(value, (i & 2) != 0 ? "" : checkedName, (i & 4) != 0 ? false : label, keep);
    }

    public TitledItem(String name, String sub, boolean checked, kotlin.jvm.functions.Function0 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        this.title = name;
        this.subtitle = sub;
        this.checked = checked;
        this.callback = callback;
    }
}

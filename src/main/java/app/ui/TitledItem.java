package app.ui;

public final class TitledItem {
    public final s4.a_2 callback;
    public final boolean checked;
    public final String subtitle;
    public final String title;

    /**
     * Bit 2 of i replaces the second argument with "", and bit 4 forces the third to false. They
     * are passed positionally as subtitle and checked.
     */
    public TitledItem(String value, String checkedName, boolean label, s4.a_2 keep, int i) {
        this(value, (i & 2) != 0 ? "" : checkedName, (i & 4) != 0 ? false : label, keep);
    }

    public TitledItem(String name, String sub, boolean checked, s4.a_2 callback) {
        t4.g_2.e(name, "name");
        t4.g_2.e(sub, "sub");
        this.title = name;
        this.subtitle = sub;
        this.checked = checked;
        this.callback = callback;
    }
}

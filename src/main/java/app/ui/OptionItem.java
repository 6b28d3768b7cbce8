package app.ui;

import t4.Intrinsics;

/**
 * All fields are final and set once. Each string goes through Intrinsics.e before being stored.
 */
public final class OptionItem extends EmptyBase {
    public final String key;
    public final String title;
    public final String sub;
    public final String value;
    public final int position;

    public OptionItem(int position, String key, String title, String sub, String value) {
        super();
        Intrinsics.e(key, "key");
        Intrinsics.e(title, "title");
        Intrinsics.e(sub, "sub");
        Intrinsics.e(value, "value");
        this.key = key;
        this.title = title;
        this.sub = sub;
        this.value = value;
        this.position = position;
    }
}

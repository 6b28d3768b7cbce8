/*
 * An option row whose key, title, sub and value must be non-null, or the constructor throws.
 * position is stored as given, with no range check.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItem extends EmptyBase {
    public final String key;
    public final String title;
    public final String sub;
    public final String value;
    public final int position;

    public OptionItem(int position, String key, String title, String sub, String value) {
        super();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sub, "sub");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.title = title;
        this.sub = sub;
        this.value = value;
        this.position = position;
    }
}

/*
 * Immutable row model holding a key, title, label, value and hint. Key, title and value are
 * checked non-null at construction, while label and hint are not checked.
 */
package app.ui;

public final class KeyValueItem extends RowItem {
    public final String key;
    public final String title;
    public final String label;
    public final String value;
    public final String hint;

    public KeyValueItem(String key, String title, String label, String value, String hint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.title = title;
        this.label = label;
        this.value = value;
        this.hint = hint;
    }
}

/*
 * Content item that pairs a key with extra text. Only the extra text, passed as more, is checked
 * non-null.
 */
package app.ui;

public final class KeyedText extends ContentBase {
    public final String key;
    public final String extra;

    public KeyedText(String key, String more) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(more, "more");
        this.key = key;
        this.extra = more;
    }
}

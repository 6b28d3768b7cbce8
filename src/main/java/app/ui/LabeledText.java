/*
 * Immutable title/detail pair; detail must be non-null, while title may be null.
 */
package app.ui;

public final class LabeledText extends AbstractPlaceholder {
    public final String detail;
    public final String title;

    public LabeledText(String title, String more) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(more, "more");
        this.title = title;
        this.detail = more;
    }
}

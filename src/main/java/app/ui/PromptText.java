/*
 * Row item holding a prompt text and a moreText that must not be null; a null moreText throws at
 * construction.
 */
package app.ui;

public final class PromptText extends RowItem {
    public final String text;
    public final String moreText;

    public PromptText(String text, String moreText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moreText, "more");
        this.text = text;
        this.moreText = moreText;
    }
}

/*
 * ViewFinder subtype carrying one text. A null text throws at construction.
 */
package app.ui;

public final class TextItem2 extends ViewFinder {
    public final String text;

    public TextItem2(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}

package app.ui;

import t4.Intrinsics;

/**
 * List item that carries a single text string.
 */
public final class TextMessage extends ListItemBase {
    public final String text;

    public TextMessage(String str) {
        Intrinsics.e(str, "text");
        this.text = str;
    }
}

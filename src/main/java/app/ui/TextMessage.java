/*
 * List item carrying a single text line; a null text throws in the constructor.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessage extends ListItemBase {
    public final String text;

    public TextMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }
}

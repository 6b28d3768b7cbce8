/*
 * List placeholder that carries one line of text, checked non-null when constructed.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem5 extends AbstractPlaceholder {

    public final String text;

    public TextItem5(String text_) {
        Intrinsics.checkNotNullParameter(text_, "text");
        text = text_;
    }
}

package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextContent extends RowItem {
    public final String text;

    public TextContent(String str) {
        super();
        // text must not be null; a null argument throws at construction
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }
}

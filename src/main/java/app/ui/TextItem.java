/*
 * BaseView entry pairing a text, checked to be non-null, with an index.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem extends BaseView {
    public final int index;
    public final String text;

    public TextItem(String text, int i) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.index = i;
        this.text = text;
    }
}

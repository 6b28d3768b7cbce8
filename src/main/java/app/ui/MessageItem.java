/*
 * ViewFinder entry with a title and a more text. Only more is checked for null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItem extends ViewFinder {
    public final String title;
    public final String more;

    public MessageItem(String title, String more) {
        Intrinsics.checkNotNullParameter(more, "more");
        this.title = title;
        this.more = more;
    }
}

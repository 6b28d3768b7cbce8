/*
 * Holds one ThreadDetail for a list; the constructor rejects a null detail and keeps it in the
 * public final detail field.
 */
package app.ui;

import app.model.ThreadDetail;

public final class DetailHolder extends ListItemBase2 {
    public final ThreadDetail detail;

    public DetailHolder(ThreadDetail threadDetail) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadDetail, "detail");
        this.detail = threadDetail;
    }
}

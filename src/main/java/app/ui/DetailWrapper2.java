/*
 * A list row that holds a required ThreadDetail and an optional Post. Only detail is null-checked,
 * so extra may be null.
 */
package app.ui;

import app.model.Post;
import app.model.ThreadDetail;
import kotlin.jvm.internal.Intrinsics;

public final class DetailWrapper2 extends ListItemBase2 {
    public final ThreadDetail detail;
    public final Post extra;

    public DetailWrapper2(ThreadDetail detail, Post post) {
        super();
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
        this.extra = post;
    }
}

/*
 * List item holding a thread's detail, which must be non-null, together with a post that is not
 * checked and may be null.
 */
package app.ui;

import app.model.Post;
import app.model.ThreadDetail;

public final class DetailItem2 extends ListItemBase2 {
    public final ThreadDetail detail;
    public final Post post;

    public DetailItem2(ThreadDetail detail, Post post) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
        this.post = post;
    }
}

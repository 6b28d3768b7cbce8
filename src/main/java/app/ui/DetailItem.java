package app.ui;

import app.model.PostDetail;
import kotlin.jvm.internal.Intrinsics;

public final class DetailItem extends ItemBase {

    public final PostDetail detail;

    public final boolean flag;

    /**
     * detail must be non-null; flag is stored as given.
     */
    public DetailItem(PostDetail postDetail, boolean z) {
        super();
        Intrinsics.checkNotNullParameter(postDetail, "detail");
        this.detail = postDetail;
        this.flag = z;
    }

    /* The footer reads the flag as whether more comments can still be loaded. */
    public boolean getExpanded() {
        return flag;
    }
}

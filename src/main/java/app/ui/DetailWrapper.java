/*
 * Wraps a PostDetail as an ItemBase; a null detail throws at construction.
 */
package app.ui;

import app.model.PostDetail;
import kotlin.jvm.internal.Intrinsics;

public final class DetailWrapper extends ItemBase {
    public final PostDetail detail;

    public DetailWrapper(PostDetail detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }
}

/*
 * Immutable list entry holding a required Post with enabled and visible flags. The constructor
 * throws NullPointerException when post is null.
 */
package app.ui;

import app.model.Post;
import kotlin.jvm.internal.Intrinsics;

public final class PostEvent extends ListItemBase2 {
    public final Post post;
    public final boolean enabled;
    public final boolean visible;

    public PostEvent(Post post, boolean enabled, boolean visible) {
        super();
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
        this.enabled = enabled;
        this.visible = visible;
    }
}

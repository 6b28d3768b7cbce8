package app.ui;

import app.model.QzPost;

/**
 * List entry carrying exactly one circle post.
 */
public final class CirclePostItem extends ListItemBase {
    public final QzPost post;

    public CirclePostItem(QzPost post) {
        super();
        this.post = post;
    }
}

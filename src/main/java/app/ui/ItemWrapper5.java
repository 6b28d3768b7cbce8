/*
 * Wraps a single FeedItem in an EmptyBase2 subclass, held in a final field.
 */
package app.ui;

import app.model.FeedItem;

public final class ItemWrapper5 extends EmptyBase2 {
    public final FeedItem item;

    public ItemWrapper5(FeedItem feedItem) {
        super();
        this.item = feedItem;
    }
}

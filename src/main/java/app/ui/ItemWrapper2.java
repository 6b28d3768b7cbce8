/*
 * Wraps one FeedItem, fixed at construction, as an ItemBase2 subtype.
 */
package app.ui;

import app.model.FeedItem;

public final class ItemWrapper2 extends ItemBase2 {
    public final FeedItem item;

    public ItemWrapper2(FeedItem feedItem) {
        super();
        this.item = feedItem;
    }
}

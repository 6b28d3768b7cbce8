package app.ui;

import app.model.FeedItem;

import t4.Intrinsics;

/**
 * List entry wrapping one FeedItem. item cannot be reassigned after construction.
 */
public final class ItemWrapper3 extends ItemBase2 {
    public final FeedItem item;

    public ItemWrapper3(FeedItem feedItem) {
        Intrinsics.e(feedItem, "item");
        this.item = feedItem;
    }
}

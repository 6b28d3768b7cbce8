/*
 * Adapts one FeedItem as an ItemBase2 entry; the constructor rejects a null item.
 */
package app.ui;

import app.model.FeedItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemWrapper3 extends ItemBase2 {
    public final FeedItem item;

    public ItemWrapper3(FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(feedItem, "item");
        this.item = feedItem;
    }
}

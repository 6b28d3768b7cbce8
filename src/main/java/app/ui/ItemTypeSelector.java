package app.ui;

import app.util.collect.ListUtils;
import uikit.SpanLookup;

public final class ItemTypeSelector extends SpanLookup {

    public final FeedAdapter2 adapter;

    public ItemTypeSelector(FeedAdapter2 feedAdapter2) {
        this.adapter = feedAdapter2;
    }

    /**
     * TaskItem rows get type 1. Every other item, or a position with no item, gets type 2.
     */
    @Override
    public final int getItemViewType(int i2) {
        if (ListUtils.getOrNull(i2, this.adapter.items) instanceof TaskItem) {
            return 1;
        }
        return 2;
    }
}

/*
 * Gives each position in FeedAdapter2's items a grid span: a TaskItem takes one column, and
 * anything else, out-of-range positions included, takes two.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class ItemTypeSelector extends SpanSizeLookup {

    public final FeedAdapter2 adapter;

    public ItemTypeSelector(FeedAdapter2 feedAdapter2) {
        this.adapter = feedAdapter2;
    }

    @Override
    public final int getSpanSize(int i2) {
        if (kotlin.collections.CollectionsKt.getOrNull(this.adapter.items, i2) instanceof TaskItem) {
            return 1;
        }
        return 2;
    }
}

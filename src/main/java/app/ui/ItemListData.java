package app.ui;

import java.util.List;

import t4.Intrinsics;

/**
 * Titled group of list entries. The items list is kept as passed, not copied.
 */
public final class ItemListData extends ListItemBase {
    public final List items;

    public final String title;

    public ItemListData(String title_, List items_) {
        Intrinsics.e(items_, "items");
        items = items_;
        title = title_;
    }
}

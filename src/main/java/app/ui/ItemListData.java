/*
 * One list entry made of a title and its items; items is checked non-null on construction, title
 * is not checked.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListData extends ListItemBase {
    public final List items;

    public final String title;

    public ItemListData(String title_, List items_) {
        Intrinsics.checkNotNullParameter(items_, "items");
        items = items_;
        title = title_;
    }
}

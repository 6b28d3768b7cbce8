/*
 * ListItemBase entry that holds the list reference it was given.
 */
package app.ui;

import java.util.List;

public final class ItemListState2 extends ListItemBase {
    public final List items;

    public ItemListState2(List list) {
        this.items = list;
    }
}

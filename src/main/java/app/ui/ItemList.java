/*
 * List item that carries an int type and a list of items; a null list throws at construction.
 */
package app.ui;

import java.util.List;

public final class ItemList extends ListItemBase {

    public final List items;
    public final int type;

    public ItemList(int i, List items2) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items2, "items");
        this.items = items2;
        this.type = i;
    }
}

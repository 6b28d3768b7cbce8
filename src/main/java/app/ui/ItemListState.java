/*
 * ItemBase2 subtype wrapping a list. A null list throws at construction.
 */
package app.ui;

import java.util.List;

public final class ItemListState extends ItemBase2 {
    public final List list;

    public ItemListState(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }
}

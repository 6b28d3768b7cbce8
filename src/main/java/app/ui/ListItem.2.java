package app.ui;

import app.model.BmxItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one BmxItem. A null item fails in the constructor.
 */
public final class ListItem extends ViewFinder {
    public final BmxItem item;

    public ListItem(BmxItem bmxItem) {
        Intrinsics.checkNotNullParameter(bmxItem, "item");
        this.item = bmxItem;
    }
}

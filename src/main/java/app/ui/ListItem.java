package app.ui;

import app.model.BmxItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A rank row of the feed (list, img) or one BmxItem of the forum list (item).
 */
public final class ListItem extends ViewFinder {
    public final BmxItem item;

    public final List list;

    public final String img;

    /**
     * list and img must be non-null. The list reference is stored as passed, without a copy.
     */
    public ListItem(String str, List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(str, "img");
        this.list = list;
        this.img = str;
        this.item = null;
    }

    /**
     * Holds one BmxItem. A null item fails in the constructor.
     */
    public ListItem(BmxItem bmxItem) {
        Intrinsics.checkNotNullParameter(bmxItem, "item");
        this.item = bmxItem;
        this.list = java.util.Collections.emptyList();
        this.img = "";
    }
}

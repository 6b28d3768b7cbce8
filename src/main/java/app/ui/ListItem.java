package app.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem extends ListItemBase {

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
    }
}

/*
 * Settings for an overflow menu: whether it shows, whether it offers search, and its navigation
 * items. items must be non-null at construction, which lets hashCode call items.hashCode()
 * directly.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class MoreMenu {
    public final boolean show;
    public final boolean search;
    public final java.util.List<NavItem> items;
    public MoreMenu(boolean show, boolean search, java.util.List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.show = show; this.search = search; this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.MoreMenu)) {
            return false;
        }
        app.model.MoreMenu moreMenu = (app.model.MoreMenu) other;
        if (this.show != moreMenu.show) {
            return false;
        }
        if (this.search != moreMenu.search) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, moreMenu.items);
    }

    @Override
    public final int hashCode() {
        // show's Boolean hash times 31 starts the chain, search follows through w_2.d, and the
        // items hash is added last.
        return this.items.hashCode() + androidx.emoji2.text.w_2.d(Boolean.hashCode(this.show) * 31, 31, this.search);
    }

    @Override
    public final String toString() {
        // The builder, items and ")" are passed to UiHelper.appendListAndString to finish the
        // text.
        return UiHelper.appendListAndString(new StringBuilder("MoreMenu(show=").append(this.show).append(", search=").append(this.search).append(", items="), this.items,
                ")");
    }
}

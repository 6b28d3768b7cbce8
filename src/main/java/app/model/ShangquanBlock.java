/*
 * Bundles a key, a title, a more label, a list of items and a required moreLink into one value
 * compared by all five fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanBlock {
    public final DiyLink moreLink;

    public ShangquanBlock(String key, String title, String more,
                          ArrayList items, DiyLink moreLink) {
        // Only moreLink is checked: a null throws NullPointerException at construction, so
        // moreLink.hashCode() cannot fail later, but a null key still makes hashCode throw.
        Intrinsics.checkNotNullParameter(moreLink, "moreLink");
        this.key = key; this.title = title; this.more = more;
        // items keeps the caller's ArrayList rather than a copy; adding to that list afterwards
        // changes this block's equals and hashCode.
        this.items = items; this.moreLink = moreLink;
    }

    public final String key;
    public final String title;
    public final String more;
    /**
     * items is a raw List, so nothing here checks the element types when it is read.
     */
    public final List items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShangquanBlock)) {
            return false;
        }
        ShangquanBlock other = (ShangquanBlock) o;
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(more, other.more)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(moreLink, other.moreLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = w_2.c(w_2.c(key.hashCode() * 31, 31, title), 31, more);
        int hash1 = w_2.f(items, hash, 31);
        return moreLink.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return UiHelper.appendLinkAndString(new StringBuilder("ShangquanBlock(key=").append(key).append(", title=")
                .append(title).append(", more=").append(more).append(", items=").append(items)
                .append(", moreLink="), moreLink, ")");
    }
}

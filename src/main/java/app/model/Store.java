/*
 * Immutable store entry with an id, name, image and a DiyLink, compared, hashed and printed over
 * all four fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Store {
    public final int id;
    public final String name;
    public final String image;
    public final DiyLink link;

    public Store(int id, String name, String image, DiyLink link) {
        // Only link goes through Intrinsics.checkNotNullParameter. name and image are stored unchecked.
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id;
        this.name = name;
        this.image = image;
        this.link = link;
    }

    @Override
    public final int hashCode() {
        // link's hash is added last, after id, name and image; calling link.hashCode() directly
        // relies on the constructor's non-null check.
        return this.link.hashCode() + w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.image);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Store)) {
            return false;
        }
        Store store = (Store) other;
        // areEqual handles null on both sides, so two stores with null names can still compare
        // equal if the other fields match.
        return this.id == store.id && Intrinsics.areEqual(this.name, store.name) && Intrinsics.areEqual(this.image, store.image) && Intrinsics.areEqual(this.link, store.link);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScStore(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", link=");
        // Output starts with "ScStore(" and the link and closing text are appended through
        // UiHelper.
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }
}

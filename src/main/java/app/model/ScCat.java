/*
 * Immutable category with an id, a name, an image, three lists (ads, stores, subs) and an
 * ScTarget. equals, hashCode and toString use all seven fields, so two categories are equal only
 * when each list holds equal elements in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScCat {
    public final List ads;
    public final String image;
    public final String name;
    public final List stores;
    public final List subs;
    public final ScTarget target;
    public final int id;

    /**
     * The three ArrayLists are kept as the given references, so the caller must not change them
     * after construction if the category is later used as a key or compared.
     */
    public ScCat(int id, String name, String image, ArrayList ads, ArrayList stores, ArrayList subs, ScTarget target) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.ads = ads;
        this.stores = stores;
        this.subs = subs;
        this.target = target;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScCat)) {
            return false;
        }
        ScCat scCat = (ScCat) obj;
        if (this.id != scCat.id || !Intrinsics.areEqual(this.name, scCat.name) || !Intrinsics.areEqual(this.image, scCat.image) || !Intrinsics.areEqual(this.ads, scCat.ads) || !Intrinsics.areEqual(this.stores, scCat.stores) || !Intrinsics.areEqual(this.subs, scCat.subs) || !Intrinsics.areEqual(this.target, scCat.target)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // target is dereferenced directly, so it must be non-null before hashing; the three lists
        // are passed to the helpers after id, name and image.
        return this.target.hashCode() + w_2.f(this.subs, w_2.f(this.stores, w_2.f(this.ads, w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.image), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScCat(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", ads=");
        sb.append(this.ads);
        sb.append(", stores=");
        sb.append(this.stores);
        sb.append(", subs=");
        sb.append(this.subs);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(")");
        return sb.toString();
    }
}

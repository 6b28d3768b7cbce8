/*
 * Immutable value holder for one list entry: an int id, eight display strings, and two lists of
 * BaAction and BaLine objects, all fixed at construction. toString, hashCode and equals all walk
 * the fields in the same order as the constructor. Two instances compare equal exactly when every
 * field matches.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BaItem {
    public final int id;
    public final String key;
    public final String title;
    public final String subtitle;
    public final String meta;
    public final String status;
    public final String statusTone;
    public final String thumb;
    public final String price;
    public final List<BaAction> actions;
    public final List<BaLine> lines;

    /**
     * Stores both ArrayList arguments directly without copying, so later changes the caller makes
     * to those lists show through actions and lines and shift hashCode and equals results. No
     * argument is checked for null.
     */
    public BaItem(int id, String key, String title, String subtitle, String meta,
                  String status, String statusTone, String thumb, String price,
                  ArrayList actions, ArrayList lines) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.meta = meta;
        this.status = status;
        this.statusTone = statusTone;
        this.thumb = thumb;
        this.price = price;
        this.actions = actions;
        this.lines = lines;
    }

    @Override
    public String toString() {
        return "BaItem(id=" + this.id + ", key=" + this.key + ", title=" + this.title + ", sub=" + this.subtitle + ", meta=" + this.meta + ", status=" + this.status + ", statusTone=" + this.statusTone + ", thumb=" + this.thumb + ", price=" + this.price + ", actions=" + this.actions + ", lines=" + this.lines + ")";
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier fold over the fields in constructor order, wrapping on int
        // overflow. Each reference field is dereferenced, so hashing needs all of them non-null,
        // while equals below tolerates nulls through areEqual.
        return (((((((((((((((((((Integer.hashCode(this.id) * 31) + this.key.hashCode()) * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.status.hashCode()) * 31) + this.statusTone.hashCode()) * 31) + this.thumb.hashCode()) * 31) + this.price.hashCode()) * 31) + this.actions.hashCode()) * 31) + this.lines.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaItem)) {
            return false;
        }
        BaItem baItem = (BaItem) obj;
        return this.id == baItem.id && Intrinsics.areEqual(this.key, baItem.key) && Intrinsics.areEqual(this.title, baItem.title) && Intrinsics.areEqual(this.subtitle, baItem.subtitle) && Intrinsics.areEqual(this.meta, baItem.meta) && Intrinsics.areEqual(this.status, baItem.status) && Intrinsics.areEqual(this.statusTone, baItem.statusTone) && Intrinsics.areEqual(this.thumb, baItem.thumb) && Intrinsics.areEqual(this.price, baItem.price) && Intrinsics.areEqual(this.actions, baItem.actions) && Intrinsics.areEqual(this.lines, baItem.lines);
    }
}

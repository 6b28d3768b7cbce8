/*
 * Immutable value holding a name, a chan string and a list of ChanCard items, with equality and
 * hashing over all three.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ChanSub {
    public final String name;
    public final String chan;
    public final List<ChanCard> items;

    /**
     * The parameter is typed ArrayList while the field is List<ChanCard>. The list is stored by
     * reference, so later changes made through the caller's list show up in items and change
     * equals and hashCode.
     */
    public ChanSub(String name, String chan, ArrayList items) {
        this.name = name;
        this.chan = chan;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChanSub)) {
            return false;
        }
        ChanSub other = (ChanSub) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chan, other.chan)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.chan);
        return this.items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ModelSupport.finishString(new StringBuilder("ChanSub(name=").append(this.name).append(", chan=").append(this.chan).append(", items="), this.items,
                ")");
    }
}

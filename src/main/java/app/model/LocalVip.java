/*
 * Immutable value for a title, a tip, a DiyLink and a list of LocalStat cells. equals compares all
 * four fields and toString prints them in order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalVip {

    public final String title;

    public final String tip;

    public final DiyLink link;

    public final List<LocalStat> cells;

    /**
     * The caller's list object is stored as is, not copied, so later changes to it show up in
     * cells, in equals and in hashCode.
     */
    public LocalVip(String title, String tip, DiyLink link, ArrayList cells) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.title = title;
        this.tip = tip;
        this.link = link;
        this.cells = cells;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVip)) {
            return false;
        }
        LocalVip localVip = (LocalVip) obj;
        // Comparison is null-tolerant and covers cells element by element through List.equals, so
        // two instances holding equal but distinct lists are equal.
        if (!Intrinsics.areEqual(this.title, localVip.title) || !Intrinsics.areEqual(this.tip, localVip.tip) || !Intrinsics.areEqual(this.link, localVip.link) || !Intrinsics.areEqual(this.cells, localVip.cells)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with a factor of 31. title and cells are dereferenced
        // directly, so a null in either throws NullPointerException, even though the constructor
        // passes only link to Intrinsics.checkNotNullParameter.
        return this.cells.hashCode() + ((this.link.hashCode() + w_2.c(this.title.hashCode() * 31, 31, this.tip)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalVip(title=");
        sb.append(this.title);
        sb.append(", tip=");
        sb.append(this.tip);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", cells=");
        return UiHelper.appendListAndString(sb, this.cells, ")");
    }
}

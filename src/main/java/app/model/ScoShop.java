/*
 * Immutable points-mall entry with a numeric bid, a name and a DiyLink. Instances are equal only
 * when all three match, and hashCode and toString follow the same field order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 积分商城入口。 */
public final class ScoShop {
    public final int bid;
    public final String name;
    public final DiyLink link;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScoShop) {
            if (this.bid == ((ScoShop)o).bid && Intrinsics.areEqual(this.name, ((ScoShop)o).name) && Intrinsics.areEqual(this.link, ((ScoShop)o).link)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes bid first, then name, then link, the same order equals compares them.
        return this.link.hashCode() + w_2.c(Integer.hashCode(this.bid) * 31, 31, this.name);
    }
    
    public ScoShop(final int bid, final String name, final DiyLink link) {
        // link is passed to Intrinsics.checkNotNullParameter before any field is set. hashCode later calls link.hashCode()
        // directly, so link has to be non-null.
        Intrinsics.checkNotNullParameter(link, "link");
        this.bid = bid;
        this.name = name;
        this.link = link;
    }
    
    @Override
    public final String toString() {
        // UiHelper.appendLinkAndString receives the builder, the link and the closing parenthesis
        // to finish the text.
        return UiHelper.appendLinkAndString(new StringBuilder("ScoShop(bid=").append(this.bid).append(", name=").append(this.name).append(", link="), this.link, ")");
    }
}

/*
 * Holds one immutable record of an int bid, name and logo strings, a followed flag and a DiyLink.
 * Only link is null-checked. equals and hashCode cover all five fields in declaration order, and
 * toString hands its final link part to UiHelper.appendLinkAndString.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class ShdBrand {

    public final int bid;

    public final String name;

    public final String logo;

    public final boolean followed;

    public final DiyLink link;

    public ShdBrand(int bid, String name, String logo, boolean followed, DiyLink link) {
        // name and logo may be null. equals tolerates that through areEqual.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        this.bid = bid;
        this.name = name;
        this.logo = logo;
        this.followed = followed;
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShdBrand)) {
            return false;
        }
        ShdBrand that = (ShdBrand) other;
        if (this.bid != that.bid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
        }
        if (this.followed != that.followed) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold is seeded with bid itself, so bid 2 gives 62. name, logo and followed come
        // next, and link.hashCode() is added last, which is why link must be non-null.
        return this.link.hashCode() + w_2.d(w_2.c(w_2.c(Integer.hashCode(this.bid) * 31, 31, this.name), 31, this.logo), 31, this.followed);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShdBrand(bid=");
        sb.append(this.bid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", followed=");
        sb.append(this.followed);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }
}

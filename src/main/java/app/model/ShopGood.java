/*
 * Immutable record of one shop good: id, name, picture, price, quantity, fare, spec, tag, rating
 * flag and text, rating URL, and a DiyLink. equals compares all twelve fields, and hashCode folds
 * them in declaration order with link's hash added last. Price, fare and rate are held as strings,
 * so comparisons on them are textual.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShopGood {
    /**
     * The numeric id, compared with == in equals and used as the seed of hashCode.
     */
    public final int gid;
    @NotNull public final String name;
    @NotNull public final String pic;
    @NotNull public final String price;
    /**
     * A quantity held as an int; it enters hashCode through w_2.b.
     */
    public final int num;
    @NotNull public final String fare;
    @NotNull public final String spec;
    @NotNull public final String tag;
    /**
     * A boolean, folded into the hash through w_2.d and compared with == in equals.
     */
    public final boolean rated;
    @NotNull public final String rate;
    @NotNull public final String rateUrl;
    /**
     * The only field the constructor rejects when null. hashCode calls link.hashCode() directly,
     * and equality on it depends on DiyLink.equals.
     */
    @NotNull public final DiyLink link;

    public ShopGood(int gid, @NotNull String name, @NotNull String pic, @NotNull String price, int num, @NotNull String fare, @NotNull String spec, @NotNull String tag, boolean rated, @NotNull String rate, @NotNull String rateUrl, @NotNull DiyLink link) {
        // Of the reference arguments only link is passed to Intrinsics.checkNotNullParameter; the other strings are stored as
        // given.
        Intrinsics.checkNotNullParameter(link, "link");
        this.gid = gid;
        this.name = name;
        this.pic = pic;
        this.price = price;
        this.num = num;
        this.fare = fare;
        this.spec = spec;
        this.tag = tag;
        this.rated = rated;
        this.rate = rate;
        this.rateUrl = rateUrl;
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopGood)) {
            return false;
        }
        ShopGood scoGood = (ShopGood) obj;
        // The && chain compares fields in declaration order and stops at the first mismatch; link
        // is compared last through Intrinsics.areEqual.
        return this.gid == scoGood.gid && Intrinsics.areEqual(this.name, scoGood.name) && Intrinsics.areEqual(this.pic, scoGood.pic) && Intrinsics.areEqual(this.price, scoGood.price) && this.num == scoGood.num && Intrinsics.areEqual(this.fare, scoGood.fare) && Intrinsics.areEqual(this.spec, scoGood.spec) && Intrinsics.areEqual(this.tag, scoGood.tag) && this.rated == scoGood.rated && Intrinsics.areEqual(this.rate, scoGood.rate) && Intrinsics.areEqual(this.rateUrl, scoGood.rateUrl) && Intrinsics.areEqual(this.link, scoGood.link);
    }

    @Override
    public final int hashCode() {
        // gid seeds the hash as Integer.hashCode(gid) * 31, and each following field is folded in
        // declaration order. link.hashCode() is then added.
        return this.link.hashCode() + w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(w_2.b(this.num, w_2.c(w_2.c(w_2.c(Integer.hashCode(this.gid) * 31, 31, this.name), 31, this.pic), 31, this.price), 31), 31, this.fare), 31, this.spec), 31, this.tag), 31, this.rated), 31, this.rate), 31, this.rateUrl);
    }

    @Override
    public final String toString() {
        // Printed under the tag ScoGood; the final link field and closing parenthesis are appended
        // by UiHelper.appendLinkAndString.
        StringBuilder sb = new StringBuilder("ScoGood(gid=");
        sb.append(this.gid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", fare=");
        sb.append(this.fare);
        sb.append(", spec=");
        sb.append(this.spec);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", rated=");
        sb.append(this.rated);
        sb.append(", rate=");
        sb.append(this.rate);
        sb.append(", rateUrl=");
        sb.append(this.rateUrl);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }
}

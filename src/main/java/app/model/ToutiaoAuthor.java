/*
 * Immutable author profile holding two ids (zid and uid), a name, a logo, four int counters, a
 * followed flag and a url. withFollowed produces an updated copy rather than changing an instance.
 * equals and hashCode walk the ten fields in declaration order.
 */
package app.model;

public final class ToutiaoAuthor {
    public final int zid;
    public final int uid;
    public final String name;
    public final String logo;
    public final int view;
    public final int follow;
    public final int collect;
    public final int post;
    public final boolean followed;
    public final String url;

    /**
     * No argument is checked for null here, unlike withFollowed, which checks name, logo and url
     * before calling this constructor.
     */
    public ToutiaoAuthor(int zid, int uid, String name, String logo, int view, int follow, int collect, int post, boolean followed, String url) {
        this.zid = zid;
        this.uid = uid;
        this.name = name;
        this.logo = logo;
        this.view = view;
        this.follow = follow;
        this.collect = collect;
        this.post = post;
        this.followed = followed;
        this.url = url;
    }

    // Copy of the author with only the followed flag replaced.
    public static ToutiaoAuthor withFollowed(ToutiaoAuthor author, boolean followed) {
        // Every field but followed is read from author, so a null author throws
        // NullPointerException here. The ints are copied by value and the strings by reference.
        int zid = author.zid;
        int uid = author.uid;
        String name = author.name;
        String logo = author.logo;
        int view = author.view;
        int follow = author.follow;
        int collect = author.collect;
        int post = author.post;
        String url = author.url;
        // name, logo and url go through Intrinsics.checkNotNullParameter before the new instance is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // The copy equals author whenever followed matches author.followed, since every other
        // field carries over unchanged.
        return new ToutiaoAuthor(zid, uid, name, logo, view, follow, collect, post, followed, url);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToutiaoAuthor)) {
            return false;
        }
        ToutiaoAuthor other = (ToutiaoAuthor) o;
        if (this.zid != other.zid) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (this.view != other.view) {
            return false;
        }
        if (this.follow != other.follow) {
            return false;
        }
        if (this.collect != other.collect) {
            return false;
        }
        if (this.post != other.post) {
            return false;
        }
        if (this.followed != other.followed) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is zid times 31, so zid 5 starts at 155. uid, name, logo, the four counters and
        // followed are then passed in order to the w_2 helpers with 31.
        int result = Integer.hashCode(this.zid) * 31;
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.uid, result, 31), 31,
                this.name), 31, this.logo);
        result = androidx.emoji2.text.w_2.b(this.view, result, 31);
        result = androidx.emoji2.text.w_2.b(this.follow, result, 31);
        result = androidx.emoji2.text.w_2.b(this.collect, result, 31);
        result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.post, result, 31), 31, this.followed);
        // url is dereferenced here, so hashCode needs a non-null url, which withFollowed also
        // enforces.
        return this.url.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("ToutiaoAuthor(zid=").append(this.zid).append(", uid=").append(this.uid)
                .append(", name=").append(this.name).append(", logo=").append(this.logo).append(", view=").append(this.view).append(", follow=")
                .append(this.follow).append(", collect=").append(this.collect).append(", post=").append(this.post).append(", followed=").append(this.followed)
                .append(", url="), this.url, ")");
    }
}

/*
 * Gathers a QzConfig, eight typed lists and four integers into a single immutable value. The
 * constructor rejects null for the config and all eight lists before assigning anything, while the
 * int fields take any value. Five getters return existing fields under other names. equals,
 * hashCode and toString walk all thirteen fields in declaration order, comparing lists element by
 * element.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QzMeta {
    public static final ModelCompanion COMPANION = new ModelCompanion();

    public final QzConfig conf;
    public final List<QzCat> cats;
    public final List<QzTopic> topics;
    public final List<QzBanner> banners;
    public final List<QzNavItem> navs;
    public final int navCols;
    public final List<QzRank> hot;
    public final List<QzPerson> follows;
    public final int followCount;
    public final List<Circle> myCircles;
    public final List<Circle> myCreated;
    public final int totalCircles;
    public final int totalPosts;

    /**
     * Intrinsics.checkNotNullParameter throws on the first null argument it meets, naming that
     * parameter, so a failed call leaves no half-built object. Lists are stored by reference, so a
     * caller that later changes a list it passed in changes what this object holds and its
     * hashCode.
     */
    public QzMeta(QzConfig conf, List<QzCat> cats, List<QzTopic> topics, List<QzBanner> banners, List<QzNavItem> navs, int navCols,
                  List<QzRank> hot, List<QzPerson> follows, int followCount, List<Circle> myCircles, List<Circle> myCreated,
                  int totalCircles, int totalPosts) {
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(topics, "topics");
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(navs, "navs");
        Intrinsics.checkNotNullParameter(hot, "hot");
        Intrinsics.checkNotNullParameter(follows, "follows");
        Intrinsics.checkNotNullParameter(myCircles, "myCircles");
        Intrinsics.checkNotNullParameter(myCreated, "myCreated");
        this.conf = conf;
        this.cats = cats;
        this.topics = topics;
        this.banners = banners;
        this.navs = navs;
        this.navCols = navCols;
        this.hot = hot;
        this.follows = follows;
        this.followCount = followCount;
        this.myCircles = myCircles;
        this.myCreated = myCreated;
        this.totalCircles = totalCircles;
        this.totalPosts = totalPosts;
    }

    /**
     * getRecommendUsers returns follows, getFeatured returns banners, getHotCircles returns navs
     * and getHotCircleLimit returns navCols; getRankItems returns hot.
     */
    public List<QzPerson> getRecommendUsers() { return follows; }
    public List<QzBanner> getFeatured() { return banners; }
    public List<QzNavItem> getHotCircles() { return navs; }
    public int getHotCircleLimit() { return navCols; }
    public List<QzRank> getRankItems() { return hot; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QzMeta)) return false;
        QzMeta that = (QzMeta) other;
        // conf is compared with its own equals through Intrinsics.areEqual. Lists use List.equals,
        // so order matters: the same items in a different order make two QzMeta values unequal.
        return Intrinsics.areEqual(this.conf, that.conf)
                && Intrinsics.areEqual(this.cats, that.cats)
                && Intrinsics.areEqual(this.topics, that.topics)
                && Intrinsics.areEqual(this.banners, that.banners)
                && Intrinsics.areEqual(this.navs, that.navs)
                && this.navCols == that.navCols
                && Intrinsics.areEqual(this.hot, that.hot)
                && Intrinsics.areEqual(this.follows, that.follows)
                && this.followCount == that.followCount
                && Intrinsics.areEqual(this.myCircles, that.myCircles)
                && Intrinsics.areEqual(this.myCreated, that.myCreated)
                && this.totalCircles == that.totalCircles
                && this.totalPosts == that.totalPosts;
    }

    @Override
    public int hashCode() {
        // Every reference field here was rejected as null by the constructor, so hashing does not
        // hit a null reference. Each list's hash depends on its current contents and order.
        int result = conf.hashCode();
        result = 31 * result + cats.hashCode();
        result = 31 * result + topics.hashCode();
        result = 31 * result + banners.hashCode();
        result = 31 * result + navs.hashCode();
        result = 31 * result + navCols;
        result = 31 * result + hot.hashCode();
        result = 31 * result + follows.hashCode();
        result = 31 * result + followCount;
        result = 31 * result + myCircles.hashCode();
        result = 31 * result + myCreated.hashCode();
        result = 31 * result + totalCircles;
        result = 31 * result + totalPosts;
        return result;
    }

    @Override
    public String toString() {
        return "QzMeta(conf=" + conf + ", cats=" + cats + ", topics=" + topics + ", banners="
                + banners + ", navs=" + navs + ", navCols=" + navCols + ", hot=" + hot
                + ", follows=" + follows + ", followCount=" + followCount + ", myCircles="
                + myCircles + ", myCreated=" + myCreated + ", totalCircles=" + totalCircles
                + ", totalPosts=" + totalPosts + ")";
    }
}

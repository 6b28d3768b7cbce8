/*
 * Holds one circle's display, membership and earnings values as an immutable record, with every
 * reference value checked non-null when it is built. statsLine turns the member and post counts
 * into a single text line, which summaryText returns unchanged, and isPaid is derived from the
 * price alone. Instances come from three places: the full constructor, the masked short
 * constructor that fills zero and blank defaults, and copy$default, which rebuilds an existing
 * circle with a new member count and joined flag. equals, hashCode and toString all cover every
 * one of the 36 fields, so two circles are equal only when all values match.
 */
package app.model;

import java.util.List;

public final class Circle {
    /**
     * Identity value, compared first in equals; the short constructor sets it to 0 when bit 1 of
     * its mask is set.
     */
    public final int id;
    public final String name;
    public final int status;
    public final int ownerUid;
    public final String bg;
    public final boolean canCash;
    public final Author author;
    public final String catName;
    public final int cashCount;
    public final String color;
    public final boolean owner;
    public final String ownerUrl;
    public final String publishUrl;
    /**
     * Drives isPaid: any value above 0.0 counts as paid, while 0.0, negatives and NaN count as
     * free.
     */
    public final double price;
    /**
     * Post count, shown second in statsLine.
     */
    public final int posts;
    /**
     * Holds the very list the constructor received, with no copy made, so later changes to that
     * list show in this circle; copy$default shares it with the original.
     */
    public final List<Author> membersSample;
    public final String intro;
    public final String logo;
    /**
     * Member count, shown first by statsLine; it is one of only two values copy$default replaces,
     * the other being joined.
     */
    public final int members;
    public final int views;
    public final int likes;
    public final int cat;
    public final String url;
    public final boolean joined;
    public final String statusText;
    public final double income;
    public final double incomePending;
    public final double minCash;
    public final int payDays;
    public final double fee;
    public final double rewardScale;
    public final double readScale;
    public final int authorFollows;
    public final double totalCommission;
    public final double extracted;
    public final int orderCount;

    /**
     * Parameter order differs from field declaration order, so positional calls must follow this
     * list: id, name, logo, bg, color, intro, price, then the counts. Each of the twelve reference
     * parameters goes through Intrinsics.checkNotNullParameter, which throws before any field is
     * set if one is null. Numbers and flags take any value, including negatives. membersSample
     * arrives as a raw List, so its element type is not checked here.
     */
    public Circle(int id, String name, String logo, String bg, String color, String intro, double price, int posts, int members, int views, int likes, int status, int cat, int ownerUid, String url, boolean joined, boolean owner, String statusText, String catName, Author author, List membersSample, String publishUrl, double income, double incomePending, double minCash, int payDays, double fee, double rewardScale, double readScale, int authorFollows, double totalCommission, double extracted, int cashCount, int orderCount, boolean canCash, String ownerUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bg, "bg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intro, "intro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "statusText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catName, "catName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membersSample, "membersSample");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishUrl, "publishUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerUrl, "ownerUrl");
        // Assignments follow parameter order, not declaration order; every field is final, so each
        // is written once here and never changes afterwards.
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.bg = bg;
        this.color = color;
        this.intro = intro;
        this.price = price;
        this.posts = posts;
        this.members = members;
        this.views = views;
        this.likes = likes;
        this.status = status;
        this.cat = cat;
        this.ownerUid = ownerUid;
        this.url = url;
        this.joined = joined;
        this.owner = owner;
        this.statusText = statusText;
        this.catName = catName;
        this.author = author;
        this.membersSample = membersSample;
        this.publishUrl = publishUrl;
        this.income = income;
        this.incomePending = incomePending;
        this.minCash = minCash;
        this.payDays = payDays;
        this.fee = fee;
        this.rewardScale = rewardScale;
        this.readScale = readScale;
        this.authorFollows = authorFollows;
        this.totalCommission = totalCommission;
        this.extracted = extracted;
        this.cashCount = cashCount;
        this.orderCount = orderCount;
        this.canCash = canCash;
        this.ownerUrl = ownerUrl;
    }

    /**
     * Builds the line from the member count and then the post count. Each count goes through
     * JsonModelParser.formatCount and is followed by its own fixed label, with a fixed separator
     * between the two parts. Both counts are ints with no range check, so negative values reach
     * formatCount unchanged.
     */
    public final String statsLine() {
        return JsonModelParser.formatCount(this.members) + " \u6210\u5458 \u00b7 " + JsonModelParser.formatCount(this.posts) + " \u5185\u5bb9";
    }

    /* The stats line under the name its list and detail rows call. */
    public final String summaryText() {
        // Returns exactly what statsLine builds, so any change to statsLine changes this text as
        // well.
        return statsLine();
    }

    public final boolean isPaid() {
        // Example: price 0.0 gives false and price 9.9 gives true; a NaN price also gives false
        // because every comparison with NaN is false.
        return this.price > 0.0;
    }

    /**
     * Accepts only another Circle and compares every field. References go through
     * Intrinsics.areEqual, which treats two nulls as equal, and doubles go through Double.compare,
     * so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Circle)) {
            return false;
        }
        Circle other = (Circle) obj;
        return this.id == other.id && kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.logo, other.logo) && kotlin.jvm.internal.Intrinsics.areEqual(this.bg, other.bg) && kotlin.jvm.internal.Intrinsics.areEqual(this.color, other.color) && kotlin.jvm.internal.Intrinsics.areEqual(this.intro, other.intro) && Double.compare(this.price, other.price) == 0 && this.posts == other.posts && this.members == other.members && this.views == other.views && this.likes == other.likes && this.status == other.status && this.cat == other.cat && this.ownerUid == other.ownerUid && kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url) && this.joined == other.joined && this.owner == other.owner && kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, other.statusText) && kotlin.jvm.internal.Intrinsics.areEqual(this.catName, other.catName) && kotlin.jvm.internal.Intrinsics.areEqual(this.author, other.author) && kotlin.jvm.internal.Intrinsics.areEqual(this.membersSample, other.membersSample) && kotlin.jvm.internal.Intrinsics.areEqual(this.publishUrl, other.publishUrl) && Double.compare(this.income, other.income) == 0 && Double.compare(this.incomePending, other.incomePending) == 0 && Double.compare(this.minCash, other.minCash) == 0 && this.payDays == other.payDays && Double.compare(this.fee, other.fee) == 0 && Double.compare(this.rewardScale, other.rewardScale) == 0 && Double.compare(this.readScale, other.readScale) == 0 && this.authorFollows == other.authorFollows && Double.compare(this.totalCommission, other.totalCommission) == 0 && Double.compare(this.extracted, other.extracted) == 0 && this.cashCount == other.cashCount && this.orderCount == other.orderCount && this.canCash == other.canCash && kotlin.jvm.internal.Intrinsics.areEqual(this.ownerUrl, other.ownerUrl);
    }

    /**
     * Every field that equals compares is passed into the hash, in constructor order, with 31
     * passed at each step. A field hashed here must also be compared in equals, or two equal
     * circles could hash differently.
     */
    public int hashCode() {
        // The first half, id through ownerUid, is built into b, which then seeds the second half.
        int b = androidx.emoji2.text.w_2.b(this.ownerUid, androidx.emoji2.text.w_2.b(this.cat, androidx.emoji2.text.w_2.b(this.status, androidx.emoji2.text.w_2.b(this.likes, androidx.emoji2.text.w_2.b(this.views, androidx.emoji2.text.w_2.b(this.members, androidx.emoji2.text.w_2.b(this.posts, UiHelper.hashDouble(this.price, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.logo), 31, this.bg), 31, this.color), 31, this.intro), 31), 31), 31), 31), 31), 31), 31), 31);
        // author and ownerUrl contribute their own hashCode directly, which relies on the
        // constructor's non-null checks for both.
        return this.ownerUrl.hashCode() + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.orderCount, androidx.emoji2.text.w_2.b(this.cashCount, UiHelper.hashDouble(this.extracted, UiHelper.hashDouble(this.totalCommission, androidx.emoji2.text.w_2.b(this.authorFollows, UiHelper.hashDouble(this.readScale, UiHelper.hashDouble(this.rewardScale, UiHelper.hashDouble(this.fee, androidx.emoji2.text.w_2.b(this.payDays, UiHelper.hashDouble(this.minCash, UiHelper.hashDouble(this.incomePending, UiHelper.hashDouble(this.income, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.membersSample, (this.author.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(b, 31, this.url), 31, this.joined), 31, this.owner), 31, this.statusText), 31, this.catName)) * 31, 31), 31, this.publishUrl), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, this.canCash);
    }

    /**
     * Lists every field in constructor order under the prefix it starts with; author and
     * membersSample print through their own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("QzCircle(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", bg=");
        sb.append(this.bg);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", posts=");
        sb.append(this.posts);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", likes=");
        sb.append(this.likes);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", cat=");
        sb.append(this.cat);
        sb.append(", ownerUid=");
        sb.append(this.ownerUid);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", joined=");
        sb.append(this.joined);
        sb.append(", owner=");
        sb.append(this.owner);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", catName=");
        sb.append(this.catName);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", membersSample=");
        sb.append(this.membersSample);
        sb.append(", publishUrl=");
        sb.append(this.publishUrl);
        sb.append(", income=");
        sb.append(this.income);
        sb.append(", incomePending=");
        sb.append(this.incomePending);
        sb.append(", minCash=");
        sb.append(this.minCash);
        sb.append(", payDays=");
        sb.append(this.payDays);
        sb.append(", fee=");
        sb.append(this.fee);
        sb.append(", rewardScale=");
        sb.append(this.rewardScale);
        sb.append(", readScale=");
        sb.append(this.readScale);
        sb.append(", authorFollows=");
        sb.append(this.authorFollows);
        sb.append(", totalCommission=");
        sb.append(this.totalCommission);
        sb.append(", extracted=");
        sb.append(this.extracted);
        sb.append(", cashCount=");
        sb.append(this.cashCount);
        sb.append(", orderCount=");
        sb.append(this.orderCount);
        sb.append(", canCash=");
        sb.append(this.canCash);
        sb.append(", ownerUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.ownerUrl, ")");
    }

    // Bit 1 of mask replaces id with 0, bit 2 replaces name with ""; everything else starts empty.
    public Circle(int id, int mask, String name) {
        // Example: Circle(7, 1, "a") gives id 0 and name "a", and Circle(7, 2, null) gives id 7
        // and name "", which passes the null check. With bit 2 clear, a null name makes the full
        // constructor throw. Every other value is zero, false, a blank string, Author.EMPTY or
        // Kotlin's EmptyList.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, "", "", "", "", 0.0d, 0, 0, 0, 0, 0, 0, 0, "", false, false, "", "", Author.EMPTY, kotlin.collections.EmptyList.INSTANCE, "", 0.0d, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0.0d, 0, 0.0d, 0.0d, 0, 0, false, "");
    }

    // Copies the circle with a new member count and joined state.
    public static Circle copy$default(Circle circle, int members, boolean joined) {
        // Every other value is read from circle, so a null circle throws on this first read. The
        // reference values were already checked when circle was built, so the repeated checks
        // below pass.
        int id = circle.id;
        String name = circle.name;
        String logo = circle.logo;
        String bg = circle.bg;
        String color = circle.color;
        String intro = circle.intro;
        double price = circle.price;
        int posts = circle.posts;
        int views = circle.views;
        int likes = circle.likes;
        int status = circle.status;
        int cat = circle.cat;
        int ownerUid = circle.ownerUid;
        String url = circle.url;
        boolean owner = circle.owner;
        String statusText = circle.statusText;
        String catName = circle.catName;
        Author author = circle.author;
        List membersSample = circle.membersSample;
        String publishUrl = circle.publishUrl;
        double income = circle.income;
        double incomePending = circle.incomePending;
        double minCash = circle.minCash;
        int payDays = circle.payDays;
        double fee = circle.fee;
        double rewardScale = circle.rewardScale;
        double readScale = circle.readScale;
        int authorFollows = circle.authorFollows;
        double totalCommission = circle.totalCommission;
        double extracted = circle.extracted;
        int cashCount = circle.cashCount;
        int orderCount = circle.orderCount;
        boolean canCash = circle.canCash;
        String ownerUrl = circle.ownerUrl;
        circle.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bg, "bg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intro, "intro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "statusText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catName, "catName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(membersSample, "membersSample");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishUrl, "publishUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerUrl, "ownerUrl");
        // Example: a circle with members 10 and joined false, copied with 11 and true, matches the
        // original in every field but those two. author and membersSample are the same objects as
        // in the original, not copies.
        return new Circle(id, name, logo, bg, color, intro, price, posts, members, views, likes, status, cat, ownerUid, url, joined, owner, statusText, catName, author, membersSample, publishUrl, income, incomePending, minCash, payDays, fee, rewardScale, readScale, authorFollows, totalCommission, extracted, cashCount, orderCount, canCash, ownerUrl);
    }
}

/*
 * Holds one post as an unchanging value in 44 public final fields: ids, title and body strings,
 * media, the author, circle and topic objects, counters, boolean flags, and pay and reward
 * settings. There are two ways to build one. The full constructor null-checks every reference
 * argument and then assigns the fields in declaration order. The mask constructor first swaps each
 * masked argument for a default and then delegates to the full constructor. copy builds a new post
 * from an existing one and can replace just seven of its values, while equals, hashCode and
 * toString all walk the fields in the same declaration order.
 */
package app.model;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * No field is reassigned after construction. An updated post is a new object built by copy or by a
 * constructor. Lists and nested objects are held by reference, so their contents can still be
 * changed by whoever else holds them.
 */
public final class QzPost {
    /**
     * Compared first in equals and used as the seed of hashCode through Integer.hashCode. getId
     * returns it unchanged.
     */
    public final int aid;

    /** aid, the post's id, as the like toggle reads it. */
    public final int getId() {
        return aid;
    }
    public final int qid;
    public final int hid;
    public final int tid;
    public final String htName;
    public final String title;
    public final String text;
    public final String html;
    /**
     * rewardPrices is a raw List, so this class does not enforce its element type.
     */
    public final List<String> images;
    public final String video;
    public final Author author;
    public final Circle circle;
    public final QzTopic topic;
    public final int views;
    public final int likes;
    public final int favs;
    public final int shares;
    public final int replies;
    /**
     * Stored independently of ago, and equals and hashCode treat the two separately, so two posts
     * with the same time but a different ago string are unequal.
     */
    public final long time;
    public final String ago;
    public final boolean top;
    public final boolean best;
    public final String address;
    public final boolean liked;
    public final boolean faved;
    public final boolean mine;
    public final boolean authorFollowed;
    public final boolean locked;
    public final String lockTip;
    public final boolean paid;
    /**
     * Compared in equals with Double.compare rather than ==, so NaN equals NaN while 0.0 and -0.0
     * count as different.
     */
    public final double paidPrice;
    public final int status;
    public final String statusText;
    public final String url;
    public final boolean paidOk;
    public final String payUrl;
    public final String rewardUrl;
    public final boolean rewardOn;
    /**
     * Held as a raw List and typed nowhere in this class. getRewardAmounts hands out this same
     * list viewed as List<Number>.
     */
    public final List rewardPrices;
    public final String rewardTips;
    public final String rewardButton;
    public final int rewardNum;
    /**
     * Declared List<String>, but both constructors accept a raw List, so the element type is not
     * checked on the way in.
     */
    public final List<String> rewardHeads;
    /**
     * Last field in declaration order, which is why hashCode adds its hash at the very end.
     */
    public final boolean canDelete;

    // Each bit set in mask1/mask2 replaces the matching argument with its default value.
    /* The post screen's reward dialog and share read these under their own names. */
    public String getRewardLabel() {
        return rewardTips;
    }

    /**
     * The cast is unchecked. It returns the same list object, and no element is converted or
     * tested for being a Number at this point.
     */
    public List<Number> getRewardAmounts() {
        return (List<Number>) rewardPrices;
    }

    /**
     * Returns rewardButton as stored. With bit 256 of mask2 set in the mask constructor, this is
     * the built-in default label rather than an empty string.
     */
    public String getRewardButtonText() {
        return rewardButton;
    }

    /**
     * Returns the text field, not html. The class stores both and derives neither from the other.
     */
    public String getContent() {
        return text;
    }

    /**
     * Returns url unchanged, with no link built or encoded here. Under the mask constructor with
     * bit 2 of mask2 set, it is an empty string.
     */
    public String getShareUrl() {
        return url;
    }

    /**
     * rewardPrices and rewardHeads are typed ArrayList in this signature, so a caller cannot pass
     * EmptyList directly. Setting bit 64 or bit 1024 of mask2 is how those slots get the
     * EmptyList.INSTANCE default, which the full constructor then accepts as a List.
     */
    public QzPost(int aid, int qid, int hid, int tid, String htName, String title, String text, String html, List images, String video, Author author, Circle circle, QzTopic topic, int views, int likes, int favs, int shares, int replies, long time, String ago, boolean top, boolean best, String address, boolean liked, boolean faved, boolean mine, boolean authorFollowed, boolean locked, String lockTip, boolean paid, double paidPrice, int status, String statusText, String url, boolean paidOk, String payUrl, String rewardUrl, boolean rewardOn, ArrayList rewardPrices, String rewardTips, String rewardButton, int rewardNum, ArrayList rewardHeads, boolean canDelete, int mask1, int mask2) {
        // Bit positions follow parameter order. In mask1, bit n covers the n-th parameter counting
        // aid as 0, up to status on the sign bit (Integer.MIN_VALUE). mask2 restarts at statusText
        // as bit 0 and ends at canDelete on 2048. Example: mask1 = 16384 | 32768 (bits 14 and 15)
        // resets likes and favs to 0 and passes every other argument through. A masked argument is
        // never read, so any value, including null, may sit in that slot. Most defaults are 0, 0L,
        // 0.0, false, "" or EmptyList.INSTANCE. The exceptions are status, which falls back to 2, paidOk, which
        // falls back to true, and rewardButton, which falls back to a fixed non-empty label. The
        // Circle and QzTopic defaults are new objects on each call, while Author.EMPTY is one
        // shared instance.
        this((mask1 & 1) != 0 ? 0 : aid, (mask1 & 2) != 0 ? 0 : qid, (mask1 & 4) != 0 ? 0 : hid, (mask1 & 8) != 0 ? 0 : tid, (mask1 & 16) != 0 ? "" : htName, (mask1 & 32) != 0 ? "" : title, (mask1 & 64) != 0 ? "" : text, (mask1 & 128) != 0 ? "" : html, (mask1 & 256) != 0 ? EmptyList.INSTANCE : images, (mask1 & 512) != 0 ? "" : video, (mask1 & 1024) != 0 ? Author.EMPTY : author, (mask1 & 2048) != 0 ? new Circle(0, -1, null) : circle, (mask1 & 4096) != 0 ? new QzTopic(0, null, null, null, 0, 0, 0, 2047) : topic, (mask1 & 8192) != 0 ? 0 : views, (mask1 & 16384) != 0 ? 0 : likes, (mask1 & 32768) != 0 ? 0 : favs, (mask1 & 65536) != 0 ? 0 : shares, (mask1 & 131072) != 0 ? 0 : replies, (mask1 & 262144) != 0 ? 0L : time, (mask1 & 524288) != 0 ? "" : ago, (mask1 & 1048576) != 0 ? false : top, (mask1 & 2097152) != 0 ? false : best, (mask1 & 4194304) != 0 ? "" : address, (mask1 & 8388608) != 0 ? false : liked, (mask1 & 16777216) != 0 ? false : faved, (mask1 & 33554432) != 0 ? false : mine, (mask1 & 67108864) != 0 ? false : authorFollowed, (mask1 & 134217728) != 0 ? false : locked, (mask1 & 268435456) != 0 ? "" : lockTip, (mask1 & 536870912) != 0 ? false : paid, (mask1 & 1073741824) != 0 ? 0.0 : paidPrice, (mask1 & Integer.MIN_VALUE) != 0 ? 2 : status, (mask2 & 1) != 0 ? "" : statusText, (mask2 & 2) != 0 ? "" : url, (mask2 & 4) != 0 ? true : paidOk, (mask2 & 8) != 0 ? "" : payUrl, (mask2 & 16) != 0 ? "" : rewardUrl, (mask2 & 32) != 0 ? false : rewardOn, (mask2 & 64) != 0 ? EmptyList.INSTANCE : rewardPrices, (mask2 & 128) != 0 ? "" : rewardTips, (mask2 & 256) != 0 ? "打赏" : rewardButton, (mask2 & 512) != 0 ? 0 : rewardNum, (mask2 & 1024) != 0 ? EmptyList.INSTANCE : rewardHeads, (mask2 & 2048) != 0 ? false : canDelete);
    }

    /**
     * Full constructor. Every reference argument is passed to Intrinsics.checkNotNullParameter with its field name before any
     * field is assigned; int, long, double and boolean arguments go straight to their fields.
     * Parameter order matches field declaration order, which equals, hashCode and toString also
     * follow.
     */
    public QzPost(int aid, int qid, int hid, int tid, String htName, String title, String text, String html, List images, String video, Author author, Circle circle, QzTopic topic, int views, int likes, int favs, int shares, int replies, long time, String ago, boolean top, boolean best, String address, boolean liked, boolean faved, boolean mine, boolean authorFollowed, boolean locked, String lockTip, boolean paid, double paidPrice, int status, String statusText, String url, boolean paidOk, String payUrl, String rewardUrl, boolean rewardOn, List rewardPrices, String rewardTips, String rewardButton, int rewardNum, List rewardHeads, boolean canDelete) {
        // These checks run in parameter order, and the first null stops the constructor. If both
        // title and url are null, for example, the thrown exception names title, because title is
        // checked before url.
        Intrinsics.checkNotNullParameter(htName, "htName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(circle, "circle");
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(ago, "ago");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(lockTip, "lockTip");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(payUrl, "payUrl");
        Intrinsics.checkNotNullParameter(rewardUrl, "rewardUrl");
        Intrinsics.checkNotNullParameter(rewardPrices, "rewardPrices");
        Intrinsics.checkNotNullParameter(rewardTips, "rewardTips");
        Intrinsics.checkNotNullParameter(rewardButton, "rewardButton");
        Intrinsics.checkNotNullParameter(rewardHeads, "rewardHeads");
        // Values are stored as given. Strings, lists and nested objects are kept by reference, so
        // an ArrayList the caller keeps and later mutates is the same list this post exposes.
        this.aid = aid;
        this.qid = qid;
        this.hid = hid;
        this.tid = tid;
        this.htName = htName;
        this.title = title;
        this.text = text;
        this.html = html;
        this.images = images;
        this.video = video;
        this.author = author;
        this.circle = circle;
        this.topic = topic;
        this.views = views;
        this.likes = likes;
        this.favs = favs;
        this.shares = shares;
        this.replies = replies;
        this.time = time;
        this.ago = ago;
        this.top = top;
        this.best = best;
        this.address = address;
        this.liked = liked;
        this.faved = faved;
        this.mine = mine;
        this.authorFollowed = authorFollowed;
        this.locked = locked;
        this.lockTip = lockTip;
        this.paid = paid;
        this.paidPrice = paidPrice;
        this.status = status;
        this.statusText = statusText;
        this.url = url;
        this.paidOk = paidOk;
        this.payUrl = payUrl;
        this.rewardUrl = rewardUrl;
        this.rewardOn = rewardOn;
        this.rewardPrices = rewardPrices;
        this.rewardTips = rewardTips;
        this.rewardButton = rewardButton;
        this.rewardNum = rewardNum;
        this.rewardHeads = rewardHeads;
        this.canDelete = canDelete;
    }

    // Copies source; a bit set in mask keeps the source's value instead of the new one.
    public static QzPost copy(QzPost source, int newLikes, int newFavs, int newReplies, boolean newLiked, boolean newFaved, boolean newAuthorFollowed, boolean newLocked, int mask) {
        // Fields that have no parameter always come from source. Reading source.aid here
        // dereferences source first, and the result shares source's list, Author, Circle and
        // QzTopic objects.
        int aid = source.aid;
        int qid = source.qid;
        int hid = source.hid;
        int tid = source.tid;
        String htName = source.htName;
        String title = source.title;
        String text = source.text;
        String html = source.html;
        List images = source.images;
        String video = source.video;
        Author author = source.author;
        Circle circle = source.circle;
        QzTopic topic = source.topic;
        int views = source.views;
        // Bit 14, value 16384. For example, with source.likes 5, newLikes 6 and mask 0, the copy
        // gets 6, and with mask 16384 it keeps 5.
        int likes = (mask & 16384) != 0 ? source.likes : newLikes;
        int favs = (mask & 32768) != 0 ? source.favs : newFavs;
        int shares = source.shares;
        // Bit 17, value 131072, guards replies. favs above uses bit 15, and shares, bit 16, is
        // always copied.
        int replies = (mask & 131072) != 0 ? source.replies : newReplies;
        long time = source.time;
        String ago = source.ago;
        boolean top = source.top;
        boolean best = source.best;
        String address = source.address;
        // Bits 23 to 27 line up with liked, faved, mine, authorFollowed and locked. mine, bit 25,
        // has no parameter and is always copied from source.
        boolean liked = (mask & 8388608) != 0 ? source.liked : newLiked;
        boolean faved = (mask & 16777216) != 0 ? source.faved : newFaved;
        boolean mine = source.mine;
        boolean authorFollowed = (mask & 67108864) != 0 ? source.authorFollowed : newAuthorFollowed;
        boolean locked = (mask & 134217728) != 0 ? source.locked : newLocked;
        String lockTip = source.lockTip;
        boolean paid = source.paid;
        double paidPrice = source.paidPrice;
        int status = source.status;
        String statusText = source.statusText;
        String url = source.url;
        boolean paidOk = source.paidOk;
        String payUrl = source.payUrl;
        String rewardUrl = source.rewardUrl;
        boolean rewardOn = source.rewardOn;
        List rewardPrices = source.rewardPrices;
        String rewardTips = source.rewardTips;
        String rewardButton = source.rewardButton;
        int rewardNum = source.rewardNum;
        List rewardHeads = source.rewardHeads;
        boolean canDelete = source.canDelete;
        source.getClass();
        Intrinsics.checkNotNullParameter(htName, "htName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(circle, "circle");
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(ago, "ago");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(lockTip, "lockTip");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(payUrl, "payUrl");
        Intrinsics.checkNotNullParameter(rewardUrl, "rewardUrl");
        Intrinsics.checkNotNullParameter(rewardPrices, "rewardPrices");
        Intrinsics.checkNotNullParameter(rewardTips, "rewardTips");
        Intrinsics.checkNotNullParameter(rewardButton, "rewardButton");
        Intrinsics.checkNotNullParameter(rewardHeads, "rewardHeads");
        // Builds the result through the full constructor, so the copied references pass through
        // its null checks once more before the new object exists.
        return new QzPost(aid, qid, hid, tid, htName, title, text, html, images, video, author, circle, topic, views, likes, favs, shares, replies, time, ago, top, best, address, liked, faved, mine, authorFollowed, locked, lockTip, paid, paidPrice, status, statusText, url, paidOk, payUrl, rewardUrl, rewardOn, rewardPrices, rewardTips, rewardButton, rewardNum, rewardHeads, canDelete);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once. null or any non-QzPost fails the instanceof
        // test and returns false.
        if (this == o) return true;
        if (!(o instanceof QzPost)) {
            return false;
        }
        QzPost other = (QzPost) o;
        // Fields are compared in declaration order, and the first mismatch returns false, so ids
        // decide most mismatches before any string or list is compared.
        int aid1 = this.aid;
        int aid2 = other.aid;
        if (aid1 != aid2) {
            return false;
        }
        int qid1 = this.qid;
        int qid2 = other.qid;
        if (qid1 != qid2) {
            return false;
        }
        int hid1 = this.hid;
        int hid2 = other.hid;
        if (hid1 != hid2) {
            return false;
        }
        int tid1 = this.tid;
        int tid2 = other.tid;
        if (tid1 != tid2) {
            return false;
        }
        String htName1 = this.htName;
        String htName2 = other.htName;
        // Intrinsics.areEqual is a null-safe equals. Because the constructors reject null strings,
        // it acts here as String.equals.
        if (!Intrinsics.areEqual(htName1, htName2)) {
            return false;
        }
        String title1 = this.title;
        String title2 = other.title;
        if (!Intrinsics.areEqual(title1, title2)) {
            return false;
        }
        String text1 = this.text;
        String text2 = other.text;
        if (!Intrinsics.areEqual(text1, text2)) {
            return false;
        }
        String html1 = this.html;
        String html2 = other.html;
        if (!Intrinsics.areEqual(html1, html2)) {
            return false;
        }
        List images1 = this.images;
        List images2 = other.images;
        // Lists are equal when they hold equal elements in the same order, so two different list
        // objects with matching contents still compare equal.
        if (!Intrinsics.areEqual(images1, images2)) {
            return false;
        }
        String video1 = this.video;
        String video2 = other.video;
        if (!Intrinsics.areEqual(video1, video2)) {
            return false;
        }
        Author author1 = this.author;
        Author author2 = other.author;
        // author, circle and topic are compared with their own equals methods, so two posts
        // holding separate but equal Author objects match.
        if (!Intrinsics.areEqual(author1, author2)) {
            return false;
        }
        Circle circle1 = this.circle;
        Circle circle2 = other.circle;
        if (!Intrinsics.areEqual(circle1, circle2)) {
            return false;
        }
        QzTopic topic1 = this.topic;
        QzTopic topic2 = other.topic;
        if (!Intrinsics.areEqual(topic1, topic2)) {
            return false;
        }
        int views1 = this.views;
        int views2 = other.views;
        if (views1 != views2) {
            return false;
        }
        int likes1 = this.likes;
        int likes2 = other.likes;
        if (likes1 != likes2) {
            return false;
        }
        int favs1 = this.favs;
        int favs2 = other.favs;
        if (favs1 != favs2) {
            return false;
        }
        int shares1 = this.shares;
        int shares2 = other.shares;
        if (shares1 != shares2) {
            return false;
        }
        int replies1 = this.replies;
        int replies2 = other.replies;
        if (replies1 != replies2) {
            return false;
        }
        // time is a long and is compared with !=. ago is checked separately just after it.
        long time1 = this.time;
        long time2 = other.time;
        if (time1 != time2) {
            return false;
        }
        String ago1 = this.ago;
        String ago2 = other.ago;
        if (!Intrinsics.areEqual(ago1, ago2)) {
            return false;
        }
        boolean top1 = this.top;
        boolean top2 = other.top;
        if (top1 != top2) {
            return false;
        }
        boolean best1 = this.best;
        boolean best2 = other.best;
        if (best1 != best2) {
            return false;
        }
        String address1 = this.address;
        String address2 = other.address;
        if (!Intrinsics.areEqual(address1, address2)) {
            return false;
        }
        boolean liked1 = this.liked;
        boolean liked2 = other.liked;
        if (liked1 != liked2) {
            return false;
        }
        boolean faved1 = this.faved;
        boolean faved2 = other.faved;
        if (faved1 != faved2) {
            return false;
        }
        boolean mine1 = this.mine;
        boolean mine2 = other.mine;
        if (mine1 != mine2) {
            return false;
        }
        boolean authorFollowed1 = this.authorFollowed;
        boolean authorFollowed2 = other.authorFollowed;
        if (authorFollowed1 != authorFollowed2) {
            return false;
        }
        boolean locked1 = this.locked;
        boolean locked2 = other.locked;
        if (locked1 != locked2) {
            return false;
        }
        String lockTip1 = this.lockTip;
        String lockTip2 = other.lockTip;
        if (!Intrinsics.areEqual(lockTip1, lockTip2)) {
            return false;
        }
        boolean paid1 = this.paid;
        boolean paid2 = other.paid;
        if (paid1 != paid2) {
            return false;
        }
        double paidPrice1 = this.paidPrice;
        double paidPrice2 = other.paidPrice;
        // Double.compare treats NaN as equal to itself, which keeps equals reflexive for a NaN
        // price. It also treats 0.0 and -0.0 as unequal, which matches how hashCode treats them.
        if (Double.compare(paidPrice1, paidPrice2) != 0) {
            return false;
        }
        int status1 = this.status;
        int status2 = other.status;
        if (status1 != status2) {
            return false;
        }
        String statusText1 = this.statusText;
        String statusText2 = other.statusText;
        if (!Intrinsics.areEqual(statusText1, statusText2)) {
            return false;
        }
        String url1 = this.url;
        String url2 = other.url;
        if (!Intrinsics.areEqual(url1, url2)) {
            return false;
        }
        boolean paidOk1 = this.paidOk;
        boolean paidOk2 = other.paidOk;
        if (paidOk1 != paidOk2) {
            return false;
        }
        String payUrl1 = this.payUrl;
        String payUrl2 = other.payUrl;
        if (!Intrinsics.areEqual(payUrl1, payUrl2)) {
            return false;
        }
        String rewardUrl1 = this.rewardUrl;
        String rewardUrl2 = other.rewardUrl;
        if (!Intrinsics.areEqual(rewardUrl1, rewardUrl2)) {
            return false;
        }
        boolean rewardOn1 = this.rewardOn;
        boolean rewardOn2 = other.rewardOn;
        if (rewardOn1 != rewardOn2) {
            return false;
        }
        List rewardPrices1 = this.rewardPrices;
        List rewardPrices2 = other.rewardPrices;
        // rewardPrices is a raw list, so this comparison depends only on the elements' own equals,
        // whatever their type.
        if (!Intrinsics.areEqual(rewardPrices1, rewardPrices2)) {
            return false;
        }
        String rewardTips1 = this.rewardTips;
        String rewardTips2 = other.rewardTips;
        if (!Intrinsics.areEqual(rewardTips1, rewardTips2)) {
            return false;
        }
        String rewardButton1 = this.rewardButton;
        String rewardButton2 = other.rewardButton;
        if (!Intrinsics.areEqual(rewardButton1, rewardButton2)) {
            return false;
        }
        int rewardNum1 = this.rewardNum;
        int rewardNum2 = other.rewardNum;
        if (rewardNum1 != rewardNum2) {
            return false;
        }
        List rewardHeads1 = this.rewardHeads;
        List rewardHeads2 = other.rewardHeads;
        if (!Intrinsics.areEqual(rewardHeads1, rewardHeads2)) {
            return false;
        }
        boolean canDelete1 = this.canDelete;
        boolean canDelete2 = other.canDelete;
        // canDelete is the last field checked. Reaching the final return means all 44 fields
        // matched.
        if (!(canDelete1 == canDelete2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from aid and takes in the later fields in the same order equals uses, so equal
        // posts get equal hashes. The explicit steps for author, circle and topic show the
        // pattern: add the field's hash to the running value, then multiply by 31.
        int hash1 = Integer.hashCode(this.aid);
        int hash2 = hash1 * 31;
        int hash3 = androidx.emoji2.text.w_2.b(this.qid, hash2, 31);
        int hash4 = androidx.emoji2.text.w_2.b(this.hid, hash3, 31);
        int hash5 = androidx.emoji2.text.w_2.b(this.tid, hash4, 31);
        int hash6 = androidx.emoji2.text.w_2.c(hash5, 31, this.htName);
        int hash7 = androidx.emoji2.text.w_2.c(hash6, 31, this.title);
        int hash8 = androidx.emoji2.text.w_2.c(hash7, 31, this.text);
        int hash9 = androidx.emoji2.text.w_2.c(hash8, 31, this.html);
        int hash10 = androidx.emoji2.text.w_2.f(this.images, hash9, 31);
        int hash11 = androidx.emoji2.text.w_2.c(hash10, 31, this.video);
        // author, circle and topic call their own hashCode directly. The constructor's null checks
        // guarantee none of them is null here.
        int hash12 = (this.author.hashCode() + hash11) * 31;
        int hash13 = (this.circle.hashCode() + hash12) * 31;
        int hash14 = (this.topic.hashCode() + hash13) * 31;
        int hash15 = androidx.emoji2.text.w_2.b(this.views, hash14, 31);
        int hash16 = androidx.emoji2.text.w_2.b(this.likes, hash15, 31);
        int hash17 = androidx.emoji2.text.w_2.b(this.favs, hash16, 31);
        int hash18 = androidx.emoji2.text.w_2.b(this.shares, hash17, 31);
        int hash19 = androidx.emoji2.text.w_2.b(this.replies, hash18, 31);
        long j = this.time;
        int hash20 = androidx.emoji2.text.w_2.e(j, hash19, 31);
        int hash21 = androidx.emoji2.text.w_2.c(hash20, 31, this.ago);
        int hash23 = androidx.emoji2.text.w_2.d(hash21, 31, this.top);
        int hash25 = androidx.emoji2.text.w_2.d(hash23, 31, this.best);
        int hash26 = androidx.emoji2.text.w_2.c(hash25, 31, this.address);
        int hash28 = androidx.emoji2.text.w_2.d(hash26, 31, this.liked);
        int hash30 = androidx.emoji2.text.w_2.d(hash28, 31, this.faved);
        int hash32 = androidx.emoji2.text.w_2.d(hash30, 31, this.mine);
        int hash34 = androidx.emoji2.text.w_2.d(hash32, 31, this.authorFollowed);
        int hash36 = androidx.emoji2.text.w_2.d(hash34, 31, this.locked);
        int hash37 = androidx.emoji2.text.w_2.c(hash36, 31, this.lockTip);
        int hash39 = androidx.emoji2.text.w_2.d(hash37, 31, this.paid);
        // paidPrice is read into a local double and passed to a UiHelper call together with the
        // running value and 31, rather than to the helper used for the int fields.
        double d = this.paidPrice;
        int hash40 = UiHelper.hashDouble(d, hash39, 31);
        int hash41 = androidx.emoji2.text.w_2.b(this.status, hash40, 31);
        int hash42 = androidx.emoji2.text.w_2.c(hash41, 31, this.statusText);
        int hash43 = androidx.emoji2.text.w_2.c(hash42, 31, this.url);
        int hash45 = androidx.emoji2.text.w_2.d(hash43, 31, this.paidOk);
        int hash46 = androidx.emoji2.text.w_2.c(hash45, 31, this.payUrl);
        int hash47 = androidx.emoji2.text.w_2.c(hash46, 31, this.rewardUrl);
        int hash49 = androidx.emoji2.text.w_2.d(hash47, 31, this.rewardOn);
        int hash50 = androidx.emoji2.text.w_2.f(this.rewardPrices, hash49, 31);
        int hash51 = androidx.emoji2.text.w_2.c(hash50, 31, this.rewardTips);
        int hash52 = androidx.emoji2.text.w_2.c(hash51, 31, this.rewardButton);
        int hash53 = androidx.emoji2.text.w_2.b(this.rewardNum, hash52, 31);
        int hash54 = androidx.emoji2.text.w_2.f(this.rewardHeads, hash53, 31);
        // canDelete's Boolean.hashCode is added to the running value with no further multiply by
        // 31, because nothing follows it.
        int hash55 = Boolean.hashCode(this.canDelete);
        return hash54 + hash55;
    }

    @Override
    public final String toString() {
        // Produces text like QzPost(aid=1, qid=2, ...), with each field written as name=value in
        // declaration order. Lists and nested objects print through their own toString, so the
        // full text and html bodies appear in the output.
        StringBuilder sb = new StringBuilder("QzPost(aid=");
        sb.append(this.aid);
        sb.append(", qid=");
        sb.append(this.qid);
        sb.append(", hid=");
        sb.append(this.hid);
        sb.append(", tid=");
        sb.append(this.tid);
        sb.append(", htName=");
        sb.append(this.htName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", html=");
        sb.append(this.html);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", circle=");
        sb.append(this.circle);
        sb.append(", topic=");
        sb.append(this.topic);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", likes=");
        sb.append(this.likes);
        sb.append(", favs=");
        sb.append(this.favs);
        sb.append(", shares=");
        sb.append(this.shares);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", ago=");
        sb.append(this.ago);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", best=");
        sb.append(this.best);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", liked=");
        sb.append(this.liked);
        sb.append(", faved=");
        sb.append(this.faved);
        sb.append(", mine=");
        sb.append(this.mine);
        sb.append(", authorFollowed=");
        sb.append(this.authorFollowed);
        sb.append(", locked=");
        sb.append(this.locked);
        sb.append(", lockTip=");
        sb.append(this.lockTip);
        sb.append(", paid=");
        sb.append(this.paid);
        sb.append(", paidPrice=");
        sb.append(this.paidPrice);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", paidOk=");
        sb.append(this.paidOk);
        sb.append(", payUrl=");
        sb.append(this.payUrl);
        sb.append(", rewardUrl=");
        sb.append(this.rewardUrl);
        sb.append(", rewardOn=");
        sb.append(this.rewardOn);
        sb.append(", rewardPrices=");
        sb.append(this.rewardPrices);
        sb.append(", rewardTips=");
        sb.append(this.rewardTips);
        sb.append(", rewardButton=");
        sb.append(this.rewardButton);
        sb.append(", rewardNum=");
        sb.append(this.rewardNum);
        sb.append(", rewardHeads=");
        sb.append(this.rewardHeads);
        sb.append(", canDelete=");
        String string = androidx.emoji2.text.w_2.n(sb, this.canDelete, ")");
        return string;
    }
}

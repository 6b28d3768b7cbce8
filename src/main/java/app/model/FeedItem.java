/*
 * Holds one feed entry as public final fields and derives display text from them. Items come from
 * the full constructor directly, from the bit-mask constructor that swaps chosen arguments for
 * empty defaults before delegating to it, or from the two-argument constructor that sets every
 * mask bit. copy rebuilds an item and can change only the praise count, comment count, praised
 * flag and comment list. isLocal decides how getLocation and getSummaryLine build their text, and
 * non-local summaries fall back to getStatusLine. equals, hashCode and toString all cover every
 * field in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * No constructor checks for null. The display methods and hashCode call methods on the strings,
 * lists and author directly, so those must be non-null for them to work, while equals and toString
 * compare and print nulls without failing.
 */
public final class FeedItem {
    /**
     * Only the exact, case-sensitive value "local" makes isLocal true, and that choice switches
     * getLocation and getSummaryLine to their local formats.
     */
    public final String kind;
    public final int id;
    public final int fid;
    public final String board;
    public final String title;
    public final String summary;
    /**
     * getStatusLine uses this display name when board is blank, and it opens the local summary
     * line. The bit-mask constructor defaults it to Author.EMPTY, not null.
     */
    public final Author author;
    public final long time;
    public final String timeAgo;
    /**
     * getStatusLine prefers this over timeAgo and falls back to timeAgo only when this is blank.
     */
    public final String lastAgo;
    public final String lastposter;
    public final int picNum;
    /**
     * Local summary lines show this only when it is above zero, but getStatusLine always shows it,
     * even as a zero count.
     */
    public final int views;
    public final int replies;
    public final int heats;
    public final int digest;
    public final int special;
    public final boolean closed;
    public final boolean top;
    /**
     * getAllPics puts this in front of pics when it is non-blank and not already one of them.
     */
    public final String cover;
    /**
     * This is a raw List. getAllPics searches it for cover with contains and returns this very
     * list when no cover is added.
     */
    public final List pics;
    public final List tags;
    public final String price;
    public final String city;
    public final boolean portalSlot;
    public final String url;
    public final String text;
    public final List lines;
    public final String leaf;
    /**
     * Items built through the bit-mask constructor always get the empty string here, so only the
     * full constructor can set another value.
     */
    public final String catName;
    public final int catId;
    public final String sub;
    public final int subId;
    public final String sub2;
    public final int sub2Id;
    public final String lxr;
    public final String district;
    public final String town;
    public final String province;
    public final String publishDate;
    public final boolean refreshed;
    public final boolean personalVerified;
    public final boolean companyVerified;
    public final boolean solved;
    public final boolean expired;
    public final String topTimeText;
    public final boolean hasTel;
    public final boolean telVisible;
    public final String telState;
    public final String telTag;
    /**
     * This is one of only four fields that copy can replace; the others are commentCount, praised
     * and comments.
     */
    public final int praiseCount;
    public final int commentCount;
    public final int collectCount;
    public final boolean praised;
    public final boolean collected;
    public final List<BriefComment> comments;
    public final List<String> labels;

    // Each set bit in defaults / moreDefaults replaces the matching argument with its default value;
    // catName is always empty here.
    public FeedItem(String kind, int id, int fid, String board, String title, String summary, Author author,
            long time, String timeAgo, String lastAgo, String lastposter, int picNum, int views, int replies,
            int heats, int digest, int special, boolean closed, boolean top, String cover, ArrayList pics,
            ArrayList tags, String price, String city, boolean portalSlot, String url, String text, ArrayList lines,
            String leaf, int catId, String sub, int subId, String sub2, int sub2Id, String lxr, String district,
            String town, String province, String publishDate, boolean refreshed, boolean personalVerified,
            boolean companyVerified, boolean solved, boolean expired, String topTimeText, boolean hasTel,
            boolean telVisible, String telState, String telTag, int praiseCount, int commentCount, int collectCount,
            boolean praised, boolean collected, ArrayList comments, ArrayList labels, int defaults,
            int moreDefaults) {
        // Each argument from fid onward owns one bit in declaration order: fid is 0x4, board 0x8,
        // and so on up to sub at 0x80000000. moreDefaults carries on from 0x1 for subId to
        // 0x1000000 for labels. kind and id have no bit and always pass through, and the catName
        // bit, 0x20000000, is never read. 0x80000000 is the int sign bit, so its test still works
        // even though the literal is negative. Example: defaults 0x4 | 0x10 passes fid 0 and title
        // "" but keeps the given board.
        this(kind, id, (defaults & 4) != 0 ? 0 : fid, (defaults & 8) != 0 ? "" : board,
                (defaults & 0x10) != 0 ? "" : title, (defaults & 0x20) != 0 ? "" : summary,
                (defaults & 0x40) != 0 ? Author.EMPTY : author, (defaults & 0x80) != 0 ? 0L : time,
                (defaults & 0x100) != 0 ? "" : timeAgo, (defaults & 0x200) != 0 ? "" : lastAgo,
                (defaults & 0x400) != 0 ? "" : lastposter, (defaults & 0x800) != 0 ? 0 : picNum,
                (defaults & 0x1000) != 0 ? 0 : views, (defaults & 0x2000) != 0 ? 0 : replies,
                (defaults & 0x4000) != 0 ? 0 : heats, (defaults & 0x8000) != 0 ? 0 : digest,
                (defaults & 0x10000) != 0 ? 0 : special, (defaults & 0x20000) != 0 ? false : closed,
                (defaults & 0x40000) != 0 ? false : top, (defaults & 0x80000) != 0 ? "" : cover,
                (defaults & 0x100000) != 0 ? CollectionsKt.emptyList() : pics,
                (defaults & 0x200000) != 0 ? CollectionsKt.emptyList() : tags,
                (defaults & 0x400000) != 0 ? "" : price, (defaults & 0x800000) != 0 ? "" : city,
                (defaults & 0x1000000) != 0 ? false : portalSlot, (defaults & 0x2000000) != 0 ? "" : url,
                (defaults & 0x4000000) != 0 ? "" : text,
                (defaults & 0x8000000) != 0 ? CollectionsKt.emptyList() : lines,
                (defaults & 0x10000000) != 0 ? "" : leaf, "", (defaults & 0x40000000) != 0 ? 0 : catId,
                (defaults & 0x80000000) != 0 ? "" : sub, (moreDefaults & 1) != 0 ? 0 : subId,
                (moreDefaults & 2) != 0 ? "" : sub2, (moreDefaults & 4) != 0 ? 0 : sub2Id,
                (moreDefaults & 8) != 0 ? "" : lxr, (moreDefaults & 0x10) != 0 ? "" : district,
                (moreDefaults & 0x20) != 0 ? "" : town, (moreDefaults & 0x40) != 0 ? "" : province,
                (moreDefaults & 0x80) != 0 ? "" : publishDate, (moreDefaults & 0x100) != 0 ? false : refreshed,
                (moreDefaults & 0x200) != 0 ? false : personalVerified,
                (moreDefaults & 0x400) != 0 ? false : companyVerified, (moreDefaults & 0x800) != 0 ? false : solved,
                (moreDefaults & 0x1000) != 0 ? false : expired, (moreDefaults & 0x2000) != 0 ? "" : topTimeText,
                (moreDefaults & 0x4000) != 0 ? false : hasTel, (moreDefaults & 0x8000) != 0 ? false : telVisible,
                (moreDefaults & 0x10000) != 0 ? "" : telState, (moreDefaults & 0x20000) != 0 ? "" : telTag,
                (moreDefaults & 0x40000) != 0 ? 0 : praiseCount, (moreDefaults & 0x80000) != 0 ? 0 : commentCount,
                (moreDefaults & 0x100000) != 0 ? 0 : collectCount, (moreDefaults & 0x200000) != 0 ? false : praised,
                (moreDefaults & 0x400000) != 0 ? false : collected,
                (moreDefaults & 0x800000) != 0 ? CollectionsKt.emptyList() : comments,
                (moreDefaults & 0x1000000) != 0 ? CollectionsKt.emptyList() : labels);
    }

    /** An item of the given kind and id; every other field takes its default. */
    public FeedItem(String kind, int id) {
        // Passing -1 for both masks sets every bit, so each null and zero here is swapped out
        // before storage: strings become "", lists become empty, author becomes Author.EMPTY, and
        // numbers and flags become 0 and false.
        this(kind, id, 0, null, null, null, null, 0L, null, null, null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, null, false, null, null, null, null, 0, null, 0, null, 0, null, null, null, null, null, false, false, false, false, false, null, false, false, null, null, 0, 0, 0, false, false, null, null, -1, -1);
    }

    /**
     * Stores each argument as given, with no copying or checks, so the lists passed in are shared
     * with the caller. The bit-mask constructor reaches this one with catName fixed to "".
     */
    public FeedItem(String kind, int id, int fid, String board, String title, String summary, Author author,
            long time, String timeAgo, String lastAgo, String lastposter, int picNum, int views, int replies,
            int heats, int digest, int special, boolean closed, boolean top, String cover, List pics, List tags,
            String price, String city, boolean portalSlot, String url, String text, List lines, String leaf,
            String catName, int catId, String sub, int subId, String sub2, int sub2Id, String lxr, String district,
            String town, String province, String publishDate, boolean refreshed, boolean personalVerified,
            boolean companyVerified, boolean solved, boolean expired, String topTimeText, boolean hasTel,
            boolean telVisible, String telState, String telTag, int praiseCount, int commentCount, int collectCount,
            boolean praised, boolean collected, List comments, List labels) {
        this.kind = kind;
        this.id = id;
        this.fid = fid;
        this.board = board;
        this.title = title;
        this.summary = summary;
        this.author = author;
        this.time = time;
        this.timeAgo = timeAgo;
        this.lastAgo = lastAgo;
        this.lastposter = lastposter;
        this.picNum = picNum;
        this.views = views;
        this.replies = replies;
        this.heats = heats;
        this.digest = digest;
        this.special = special;
        this.closed = closed;
        this.top = top;
        this.cover = cover;
        this.pics = pics;
        this.tags = tags;
        this.price = price;
        this.city = city;
        this.portalSlot = portalSlot;
        this.url = url;
        this.text = text;
        this.lines = lines;
        this.leaf = leaf;
        this.catName = catName;
        this.catId = catId;
        this.sub = sub;
        this.subId = subId;
        this.sub2 = sub2;
        this.sub2Id = sub2Id;
        this.lxr = lxr;
        this.district = district;
        this.town = town;
        this.province = province;
        this.publishDate = publishDate;
        this.refreshed = refreshed;
        this.personalVerified = personalVerified;
        this.companyVerified = companyVerified;
        this.solved = solved;
        this.expired = expired;
        this.topTimeText = topTimeText;
        this.hasTel = hasTel;
        this.telVisible = telVisible;
        this.telState = telState;
        this.telTag = telTag;
        this.praiseCount = praiseCount;
        this.commentCount = commentCount;
        this.collectCount = collectCount;
        this.praised = praised;
        this.collected = collected;
        this.comments = comments;
        this.labels = labels;
    }

    // Copies the item; a set bit in defaults keeps the item's own value instead of the given one.
    public static FeedItem copy(FeedItem item, int praiseCount, int commentCount, boolean praised, List comments,
            int defaults) {
        // These bits sit at the same positions that moreDefaults uses for these fields: 0x40000
        // praiseCount, 0x80000 commentCount, 0x200000 praised, 0x800000 comments. Any other bit in
        // defaults has no effect.
        if ((defaults & 0x40000) != 0) {
            praiseCount = item.praiseCount;
        }
        int newCommentCount = (defaults & 0x80000) != 0 ? item.commentCount : commentCount;
        if ((defaults & 0x200000) != 0) {
            praised = item.praised;
        }
        List newComments;
        if ((defaults & 0x800000) != 0) {
            newComments = item.comments;
        } else {
            newComments = comments;
        }
        // Every other field, including collectCount and collected, comes from item unchanged, and
        // its lists are passed on by reference. Example: copy(item, 5, 0, true, null, 0x80000 |
        // 0x800000) gives praiseCount 5 and praised true but keeps item's own commentCount and
        // comments.
        return new FeedItem(item.kind, item.id, item.fid, item.board, item.title, item.summary, item.author,
                item.time, item.timeAgo, item.lastAgo, item.lastposter, item.picNum, item.views, item.replies,
                item.heats, item.digest, item.special, item.closed, item.top, item.cover, item.pics, item.tags,
                item.price, item.city, item.portalSlot, item.url, item.text, item.lines, item.leaf, item.catName,
                item.catId, item.sub, item.subId, item.sub2, item.sub2Id, item.lxr, item.district, item.town,
                item.province, item.publishDate, item.refreshed, item.personalVerified, item.companyVerified,
                item.solved, item.expired, item.topTimeText, item.hasTel, item.telVisible, item.telState,
                item.telTag, praiseCount, newCommentCount, item.collectCount, praised, item.collected, newComments,
                item.labels);
    }

    /**
     * The comparison is null-safe, so a null kind gives false here rather than throwing.
     */
    public final boolean isLocal() {
        return Intrinsics.areEqual(this.kind, "local");
    }

    public final String getLocation() {
        String result;
        if (this.isLocal()) {
            // The order is fixed as city, then board, then summary. Blank parts are dropped before
            // joining, so no separator is left at either end or doubled.
            List<String> factors = Arrays.asList(new String[]{this.city, this.board, this.summary});
            ArrayList<String> nonBlank = new ArrayList<>();
            for (String factor : factors) {
                if (!StringsKt.isBlank(factor)) {
                    nonBlank.add(factor);
                }
            }

            // Example: city "X", board blank and summary "Y" gives "X", the fixed separator, then
            // "Y". If all three are blank the result is the empty string.
            result = String.join(" \u00b7 ", nonBlank);
        } else {
            // Non-local items show only summary, and a summary made only of whitespace is turned
            // into the empty string.
            result = this.summary;
            if (StringsKt.isBlank(result)) {
                result = "";
            }
        }

        return result;
    }

    public final String getSummaryLine() {
        String result;
        if (this.isLocal()) {
            String authorName = this.author.displayName();
            // The views segment stays empty when views is zero or negative, so the blank filter
            // below drops it instead of printing a zero count. Otherwise the formatCount output
            // gets a fixed suffix.
            String views = this.views > 0 ? JsonModelParser.formatCount(this.views) + "\u6d4f\u89c8" : "";
            List<String> segments = Arrays.asList(new String[]{authorName, this.timeAgo, views});
            ArrayList<String> nonBlank = new ArrayList<>();
            for (String segment : segments) {
                if (!StringsKt.isBlank(segment)) {
                    nonBlank.add(segment);
                }
            }

            // The kept segments are joined with two spaces. Example: display name "A", blank
            // timeAgo and views 0 give just "A". If all three are blank the result is "".
            result = String.join("  ", nonBlank);
        } else {
            // Non-local items reuse the status line unchanged.
            result = this.getStatusLine();
        }

        return result;
    }

    public final String getStatusLine() {
        // A blank board falls back to the author's display name. If that is blank too, the segment
        // drops out below.
        String board = StringsKt.isBlank(this.board) ? this.author.displayName() : this.board;
        // The reply and views segments always end in a fixed suffix, so they are never blank and
        // survive the filter even at zero. The result therefore always holds at least those two
        // segments.
        List<String> stats = Arrays.asList(new String[]{board,
                StringsKt.isBlank(this.lastAgo) ? this.timeAgo : this.lastAgo,
                JsonModelParser.formatCount(this.replies) + "\u56de\u590d",
                JsonModelParser.formatCount(this.views) + "\u6d4f\u89c8"});
        ArrayList<String> nonBlank = new ArrayList<>();
        for (String stat : stats) {
            if (!StringsKt.isBlank(stat)) {
                nonBlank.add(stat);
            }
        }

        // Example: blank board, author name "A", lastAgo "2h", replies 3 and views 10 give "A",
        // "2h", the reply segment and the views segment, separated by two spaces. The digits shown
        // depend on formatCount.
        return String.join("  ", nonBlank);
    }

    public final List<String> getAllPics() {
        // The contains check stops the cover from appearing twice when pics already holds the same
        // string.
        if (!StringsKt.isBlank(this.cover) && !this.pics.contains(this.cover)) {
            // the cover goes first, followed by the other pictures
            ArrayList allPics = new ArrayList(this.pics.size() + 1);
            allPics.add(this.cover);
            allPics.addAll(this.pics);
            return allPics;
        }
        // Returns the stored list itself, not a new one, when cover is blank or already present.
        // Example: cover "c" and pics [a, b] give a new list [c, a, b], while cover "a" gives pics
        // as it is.
        return this.pics;
    }

    /**
     * Prints every field by name in declaration order, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "FeedItem(kind=" + this.kind + ", id=" + this.id + ", fid=" + this.fid + ", board=" + this.board + ", title=" + this.title + ", summary=" + this.summary + ", author=" + this.author + ", time=" + this.time + ", timeAgo=" + this.timeAgo + ", lastAgo=" + this.lastAgo + ", lastposter=" + this.lastposter + ", picNum=" + this.picNum + ", views=" + this.views + ", replies=" + this.replies + ", heats=" + this.heats + ", digest=" + this.digest + ", special=" + this.special + ", closed=" + this.closed + ", top=" + this.top + ", cover=" + this.cover + ", pics=" + this.pics + ", tags=" + this.tags + ", price=" + this.price + ", city=" + this.city + ", portalSlot=" + this.portalSlot + ", url=" + this.url + ", text=" + this.text + ", lines=" + this.lines + ", leaf=" + this.leaf + ", catName=" + this.catName + ", catId=" + this.catId + ", sub=" + this.sub + ", subId=" + this.subId + ", sub2=" + this.sub2 + ", sub2Id=" + this.sub2Id + ", lxr=" + this.lxr + ", district=" + this.district + ", town=" + this.town + ", province=" + this.province + ", publishDate=" + this.publishDate + ", refreshed=" + this.refreshed + ", personalVerified=" + this.personalVerified + ", companyVerified=" + this.companyVerified + ", solved=" + this.solved + ", expired=" + this.expired + ", topTimeText=" + this.topTimeText + ", hasTel=" + this.hasTel + ", telVisible=" + this.telVisible + ", telState=" + this.telState + ", telTag=" + this.telTag + ", praiseCount=" + this.praiseCount + ", commentCount=" + this.commentCount + ", collectCount=" + this.collectCount + ", praised=" + this.praised + ", collected=" + this.collected + ", comments=" + this.comments + ", labels=" + this.labels + ")";
    }

    /**
     * Folds every field into the hash in declaration order with multiplier 31; these are the same
     * fields equals compares, so equal items hash the same. Booleans and the long time go through
     * Boolean.hashCode and Long.hashCode, and int overflow just wraps.
     */
    @Override
    public int hashCode() {
        int result = this.kind.hashCode();
        result = result * 31 + this.id;
        result = result * 31 + this.fid;
        result = result * 31 + this.board.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.summary.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + Long.hashCode(this.time);
        result = result * 31 + this.timeAgo.hashCode();
        result = result * 31 + this.lastAgo.hashCode();
        result = result * 31 + this.lastposter.hashCode();
        result = result * 31 + this.picNum;
        result = result * 31 + this.views;
        result = result * 31 + this.replies;
        result = result * 31 + this.heats;
        result = result * 31 + this.digest;
        result = result * 31 + this.special;
        result = result * 31 + Boolean.hashCode(this.closed);
        result = result * 31 + Boolean.hashCode(this.top);
        result = result * 31 + this.cover.hashCode();
        // A list's hash depends on element order, so the same pictures in another order hash
        // differently, matching how equals compares lists.
        result = result * 31 + this.pics.hashCode();
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.city.hashCode();
        result = result * 31 + Boolean.hashCode(this.portalSlot);
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.lines.hashCode();
        result = result * 31 + this.leaf.hashCode();
        result = result * 31 + this.catName.hashCode();
        result = result * 31 + this.catId;
        result = result * 31 + this.sub.hashCode();
        result = result * 31 + this.subId;
        result = result * 31 + this.sub2.hashCode();
        result = result * 31 + this.sub2Id;
        result = result * 31 + this.lxr.hashCode();
        result = result * 31 + this.district.hashCode();
        result = result * 31 + this.town.hashCode();
        result = result * 31 + this.province.hashCode();
        result = result * 31 + this.publishDate.hashCode();
        result = result * 31 + Boolean.hashCode(this.refreshed);
        result = result * 31 + Boolean.hashCode(this.personalVerified);
        result = result * 31 + Boolean.hashCode(this.companyVerified);
        result = result * 31 + Boolean.hashCode(this.solved);
        result = result * 31 + Boolean.hashCode(this.expired);
        result = result * 31 + this.topTimeText.hashCode();
        result = result * 31 + Boolean.hashCode(this.hasTel);
        result = result * 31 + Boolean.hashCode(this.telVisible);
        result = result * 31 + this.telState.hashCode();
        result = result * 31 + this.telTag.hashCode();
        result = result * 31 + this.praiseCount;
        result = result * 31 + this.commentCount;
        result = result * 31 + this.collectCount;
        result = result * 31 + Boolean.hashCode(this.praised);
        result = result * 31 + Boolean.hashCode(this.collected);
        result = result * 31 + this.comments.hashCode();
        return result * 31 + this.labels.hashCode();
    }

    /**
     * Compares fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, and lists match only with equal elements in
     * the same order.
     */
    @Override
    public boolean equals(Object other) {
        // A comparison with itself returns before any field is read.
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedItem)) {
            return false;
        } else {
            FeedItem item = (FeedItem) other;
            if (!Intrinsics.areEqual(this.kind, item.kind)) {
                return false;
            } else if (this.id != item.id) {
                return false;
            } else if (this.fid != item.fid) {
                return false;
            } else if (!Intrinsics.areEqual(this.board, item.board)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.summary, item.summary)) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, item.author)) {
                return false;
            } else if (this.time != item.time) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeAgo, item.timeAgo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastAgo, item.lastAgo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastposter, item.lastposter)) {
                return false;
            } else if (this.picNum != item.picNum) {
                return false;
            } else if (this.views != item.views) {
                return false;
            } else if (this.replies != item.replies) {
                return false;
            } else if (this.heats != item.heats) {
                return false;
            } else if (this.digest != item.digest) {
                return false;
            } else if (this.special != item.special) {
                return false;
            } else if (this.closed != item.closed) {
                return false;
            } else if (this.top != item.top) {
                return false;
            } else if (!Intrinsics.areEqual(this.cover, item.cover)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pics, item.pics)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, item.tags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, item.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, item.city)) {
                return false;
            } else if (this.portalSlot != item.portalSlot) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, item.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, item.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lines, item.lines)) {
                return false;
            } else if (!Intrinsics.areEqual(this.leaf, item.leaf)) {
                return false;
            } else if (!Intrinsics.areEqual(this.catName, item.catName)) {
                return false;
            } else if (this.catId != item.catId) {
                return false;
            } else if (!Intrinsics.areEqual(this.sub, item.sub)) {
                return false;
            } else if (this.subId != item.subId) {
                return false;
            } else if (!Intrinsics.areEqual(this.sub2, item.sub2)) {
                return false;
            } else if (this.sub2Id != item.sub2Id) {
                return false;
            } else if (!Intrinsics.areEqual(this.lxr, item.lxr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.district, item.district)) {
                return false;
            } else if (!Intrinsics.areEqual(this.town, item.town)) {
                return false;
            } else if (!Intrinsics.areEqual(this.province, item.province)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publishDate, item.publishDate)) {
                return false;
            } else if (this.refreshed != item.refreshed) {
                return false;
            } else if (this.personalVerified != item.personalVerified) {
                return false;
            } else if (this.companyVerified != item.companyVerified) {
                return false;
            } else if (this.solved != item.solved) {
                return false;
            } else if (this.expired != item.expired) {
                return false;
            } else if (!Intrinsics.areEqual(this.topTimeText, item.topTimeText)) {
                return false;
            } else if (this.hasTel != item.hasTel) {
                return false;
            } else if (this.telVisible != item.telVisible) {
                return false;
            } else if (!Intrinsics.areEqual(this.telState, item.telState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.telTag, item.telTag)) {
                return false;
            } else if (this.praiseCount != item.praiseCount) {
                return false;
            } else if (this.commentCount != item.commentCount) {
                return false;
            } else if (this.collectCount != item.collectCount) {
                return false;
            } else if (this.praised != item.praised) {
                return false;
            } else if (this.collected != item.collected) {
                return false;
            } else if (!Intrinsics.areEqual(this.comments, item.comments)) {
                return false;
            } else {
                // labels is the last field checked, so once all the others match, its comparison
                // decides the result.
                return Intrinsics.areEqual(this.labels, item.labels);
            }
        }
    }
}

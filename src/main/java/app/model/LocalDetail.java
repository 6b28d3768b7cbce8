/*
 * Holds the full detail of one local post as an immutable value: texts, category names, contact
 * strings, counters, flags and attached lists, all set once through the constructor. copy builds a
 * new detail from an existing one and takes only the related list, the praise and collect counts
 * and the praised and collected flags from its arguments, each one only when its mask bit is
 * clear. equals, hashCode and toString all walk every field in constructor parameter order, so any
 * differing field, counters included, makes two details unequal. contactSummary merges three
 * contact strings for display, and the get* methods expose fields under other names.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;

public final class LocalDetail {

    public static final ModelCompanion Companion = new ModelCompanion();

    /**
     * Every field is public and final and is assigned only in the constructor; lists are kept as
     * the very references passed in, so changing such a list after construction also changes what
     * this detail reports.
     */
    public final int audit;
    public final Author author;
    public final String cat;
    public final String city;
    public final List<LocalComment> comments;
    public final String contact;
    public final String contactNotice;
    public final String contentHtml;
    public final String contentText;
    public final boolean expired;
    public final String expireDate;
    public final List<LocalFieldInfo> fields;
    public final boolean followed;
    public final List<String> images;
    public final List labels;
    public final String lxr;
    public final boolean needLogin;
    public final boolean offline;
    public final String price;
    public final String priceType;
    public final List<FeedItem> related;
    public final TelRule rule;
    public final boolean solved;
    public final String sub;
    public final String telTips;
    public final String timeAgo;
    public final boolean top;
    public final String topTimeText;
    public final String title;
    public final int views;
    public final String wechat;
    /**
     * praiseCount, collectCount, praised and collected are the only counters and flags that copy
     * can replace; every other scalar here always carries over from the source detail.
     */
    public final int praiseCount;
    public final int collectCount;
    public final boolean praised;
    public final int id;
    public final boolean collected;
    public final List<String> praiseUsers;
    public final String address;
    public final int authorCount;
    public final boolean refreshed;
    public final boolean personalVerified;
    public final boolean isAdmin;
    public final String date;
    /**
     * commentCount has no mask bit in copy, so a copy never changes it even when the praise and
     * collect values are replaced.
     */
    public final int commentCount;
    public final boolean isOwner;
    public final int tid;
    public final String url;
    public final String leaf;
    public final String sub2;
    public final List<String> lines;
    public final boolean companyVerified;
    public final int ownerUid;

    /**
     * Stores each argument as given, with no null or range check; only copy checks object fields
     * for null. The parameter order differs from the field declaration order, and copy, equals,
     * hashCode and toString all follow this parameter order. Many neighbouring parameters share a
     * type, such as the runs of String and boolean values, so two swapped arguments still compile
     * and silently end up in the wrong fields.
     */
    public LocalDetail(final int id, final String title, final String cat, final String sub, final String city, final Author author, final String timeAgo, final int views, final String price, final String priceType, final boolean top, final List labels, final List images, final String contentHtml, final String contentText, final String contact, final String wechat, final String lxr, final boolean needLogin, final TelRule rule, final List fields, final String telTips, final String contactNotice, final List comments, final List related, final int tid, final String url, final String leaf, final String sub2, final String address, final String date, final List lines, final boolean refreshed, final int praiseCount, final int commentCount, final int collectCount, final boolean praised, final boolean collected, final List praiseUsers, final boolean solved, final boolean expired, final boolean offline, final String expireDate, final int audit, final String topTimeText, final boolean personalVerified, final boolean companyVerified, final int ownerUid, final boolean isOwner, final boolean isAdmin, final int authorCount, final boolean followed) {
        this.id = id;
        this.title = title;
        this.cat = cat;
        this.sub = sub;
        this.city = city;
        this.author = author;
        this.timeAgo = timeAgo;
        this.views = views;
        this.price = price;
        this.priceType = priceType;
        this.top = top;
        this.labels = labels;
        this.images = images;
        this.contentHtml = contentHtml;
        this.contentText = contentText;
        this.contact = contact;
        this.wechat = wechat;
        this.lxr = lxr;
        this.needLogin = needLogin;
        this.rule = rule;
        this.fields = fields;
        this.telTips = telTips;
        this.contactNotice = contactNotice;
        this.comments = comments;
        this.related = related;
        this.tid = tid;
        this.url = url;
        this.leaf = leaf;
        this.sub2 = sub2;
        this.address = address;
        this.date = date;
        this.lines = lines;
        this.refreshed = refreshed;
        this.praiseCount = praiseCount;
        this.commentCount = commentCount;
        this.collectCount = collectCount;
        this.praised = praised;
        this.collected = collected;
        this.praiseUsers = praiseUsers;
        this.solved = solved;
        this.expired = expired;
        this.offline = offline;
        this.expireDate = expireDate;
        this.audit = audit;
        this.topTimeText = topTimeText;
        this.personalVerified = personalVerified;
        this.companyVerified = companyVerified;
        this.ownerUid = ownerUid;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.authorCount = authorCount;
        this.followed = followed;
    }

    /**
     * Copies the detail; a set bit in the masks keeps the original value
     * instead of the given argument.
     */
    public static LocalDetail copy(final LocalDetail localDetail, final ArrayList related, int praiseCount, int collectCount, boolean praised, boolean collected, final int mask, final int mask2) {
        // Each value starts as the source detail's value; only related, praiseCount, collectCount,
        // praised and collected can be taken from the arguments instead.
        final int id = localDetail.id;
        final String title = localDetail.title;
        final String cat = localDetail.cat;
        final String sub = localDetail.sub;
        final String city = localDetail.city;
        final Author author = localDetail.author;
        final String timeAgo = localDetail.timeAgo;
        final int views = localDetail.views;
        final String price = localDetail.price;
        final String priceType = localDetail.priceType;
        final boolean top = localDetail.top;
        final List labels = localDetail.labels;
        final List images = localDetail.images;
        final String contentHtml = localDetail.contentHtml;
        final String contentText = localDetail.contentText;
        final String contact = localDetail.contact;
        final String wechat = localDetail.wechat;
        final String lxr = localDetail.lxr;
        final boolean needLogin = localDetail.needLogin;
        final TelRule rule = localDetail.rule;
        final List fields = localDetail.fields;
        final String telTips = localDetail.telTips;
        final String contactNotice = localDetail.contactNotice;
        final List comments = localDetail.comments;
        // related comes from the argument unless bit 0x1000000 of mask is set; with that bit set
        // the argument is ignored and may be null, since the list is replaced before the null
        // check further down.
        List list = related;
        if ((mask & 0x1000000) != 0x0) {
            list = localDetail.related;
        }
        final int tid = localDetail.tid;
        final String url = localDetail.url;
        final String leaf = localDetail.leaf;
        final String sub2 = localDetail.sub2;
        final String address = localDetail.address;
        final String date = localDetail.date;
        final List lines = localDetail.lines;
        final boolean refreshed = localDetail.refreshed;
        // Each mask2 bit guards one value: 0x2 praiseCount, 0x8 collectCount, 0x10 praised, 0x20
        // collected. Example: mask2 = 0x12 keeps the source praiseCount and praised, while
        // collectCount and collected take the passed arguments, say 7 and true. No other bit of
        // mask or mask2 is read.
        if ((mask2 & 0x2) != 0x0) {
            praiseCount = localDetail.praiseCount;
        }
        final int commentCount = localDetail.commentCount;
        if ((mask2 & 0x8) != 0x0) {
            collectCount = localDetail.collectCount;
        }
        if ((mask2 & 0x10) != 0x0) {
            praised = localDetail.praised;
        }
        if ((mask2 & 0x20) != 0x0) {
            collected = localDetail.collected;
        }
        final List praiseUsers = localDetail.praiseUsers;
        final boolean solved = localDetail.solved;
        final boolean expired = localDetail.expired;
        final boolean offline = localDetail.offline;
        final String expireDate = localDetail.expireDate;
        final int audit = localDetail.audit;
        final String topTimeText = localDetail.topTimeText;
        final boolean personalVerified = localDetail.personalVerified;
        final boolean companyVerified = localDetail.companyVerified;
        final int ownerUid = localDetail.ownerUid;
        final boolean isOwner = localDetail.isOwner;
        final boolean isAdmin = localDetail.isAdmin;
        final int authorCount = localDetail.authorCount;
        final boolean followed = localDetail.followed;
        // The checks run on the values chosen after masking, so the related check covers whichever
        // list was picked; the first null object field throws and stops the copy before any new
        // detail is built, leaving the source unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cat, "cat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceType, "priceType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labels, "labels");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentText, "contentText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wechat, "wechat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lxr, "lxr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rule, "rule");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telTips, "telTips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactNotice, "contactNotice");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comments, "comments");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "related");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaf, "leaf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub2, "sub2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lines, "lines");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(praiseUsers, "praiseUsers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topTimeText, "topTimeText");
        // The source is never modified; callers must use the returned detail, whose lists are the
        // same references as the source's except where related was replaced.
        return new LocalDetail(id, title, cat, sub, city, author, timeAgo, views, price, priceType, top, labels, images, contentHtml, contentText, contact, wechat, lxr, needLogin, rule, fields, telTips, contactNotice, comments, list, tid, url, leaf, sub2, address, date, lines, refreshed, praiseCount, commentCount, collectCount, praised, collected, praiseUsers, solved, expired, offline, expireDate, audit, topTimeText, personalVerified, companyVerified, ownerUid, isOwner, isAdmin, authorCount, followed);
    }

    /** contactSummary under the name the copy action calls. */
    public final String joinContacts() {
        // Always returns exactly what contactSummary returns, so any change to the joining rule
        // there also changes this result.
        return contactSummary();
    }

    /** Joins the non-blank lxr, contact and wechat values with two spaces. */
    public final String contactSummary() {
        // The order is fixed as lxr, then contact, then wechat, and the result keeps that order.
        final Iterable values = kotlin.collections.CollectionsKt.listOf(new String[] { this.lxr, this.contact, this.wechat });
        final ArrayList nonBlank = new ArrayList<>();
        for (final Object value : values) {
            // Blank values, meaning empty or whitespace only, are dropped so that no doubled
            // separators appear; for example lxr "A", contact " " and wechat "w9" give "A  w9".
            if (!kotlin.text.StringsKt.isBlank((String) value)) {
                nonBlank.add(value);
            }
        }
        // The separator is two spaces, with empty prefix and suffix; a limit of -1 means no limit,
        // so the "..." truncation marker is never added. If all three values are blank, the result
        // is the empty string.
        return kotlin.collections.CollectionsKt.joinToString(nonBlank, "  ", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity short-cuts to true; the instanceof test also rejects null and any other type.
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalDetail)) {
            return false;
        }
        final LocalDetail localDetail = (LocalDetail)o;
        // Fields are compared in constructor order and the first mismatch returns false. Object
        // fields go through Intrinsics.areEqual, which counts two nulls as equal and otherwise
        // calls equals, so lists match only when they hold equal elements in the same order.
        final boolean sameId = this.id == localDetail.id;
        // sameAuthorCount stays false unless every earlier field matched and authorCount matches
        // too; the result then also needs followed to match.
        boolean sameAuthorCount = false;
        if (!sameId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, localDetail.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cat, localDetail.cat)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sub, localDetail.sub)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, localDetail.city)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.author, localDetail.author)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeAgo, localDetail.timeAgo)) {
            return false;
        }
        if (!(this.views == localDetail.views)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, localDetail.price)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceType, localDetail.priceType)) {
            return false;
        }
        if (!(this.top == localDetail.top)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.labels, localDetail.labels)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.images, localDetail.images)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentHtml, localDetail.contentHtml)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentText, localDetail.contentText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contact, localDetail.contact)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wechat, localDetail.wechat)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lxr, localDetail.lxr)) {
            return false;
        }
        if (!(this.needLogin == localDetail.needLogin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rule, localDetail.rule)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fields, localDetail.fields)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.telTips, localDetail.telTips)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contactNotice, localDetail.contactNotice)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.comments, localDetail.comments)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.related, localDetail.related)) {
            return false;
        }
        if (!(this.tid == localDetail.tid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, localDetail.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.leaf, localDetail.leaf)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sub2, localDetail.sub2)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, localDetail.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, localDetail.date)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lines, localDetail.lines)) {
            return false;
        }
        if (!(this.refreshed == localDetail.refreshed)) {
            return false;
        }
        // Counters and toggles take part in equality, so a copy with a changed praiseCount or
        // praised flag is never equal to its source.
        if (!(this.praiseCount == localDetail.praiseCount)) {
            return false;
        }
        if (!(this.commentCount == localDetail.commentCount)) {
            return false;
        }
        if (!(this.collectCount == localDetail.collectCount)) {
            return false;
        }
        if (!(this.praised == localDetail.praised)) {
            return false;
        }
        if (!(this.collected == localDetail.collected)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.praiseUsers, localDetail.praiseUsers)) {
            return false;
        }
        if (!(this.solved == localDetail.solved)) {
            return false;
        }
        if (!(this.expired == localDetail.expired)) {
            return false;
        }
        if (!(this.offline == localDetail.offline)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expireDate, localDetail.expireDate)) {
            return false;
        }
        if (!(this.audit == localDetail.audit)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.topTimeText, localDetail.topTimeText)) {
            return false;
        }
        if (!(this.personalVerified == localDetail.personalVerified)) {
            return false;
        }
        if (!(this.companyVerified == localDetail.companyVerified)) {
            return false;
        }
        if (!(this.ownerUid == localDetail.ownerUid)) {
            return false;
        }
        if (!(this.isOwner == localDetail.isOwner)) {
            return false;
        }
        if (!(this.isAdmin == localDetail.isAdmin)) {
            return false;
        }
        if (this.authorCount == localDetail.authorCount) {
            sameAuthorCount = true;
        }
        return sameAuthorCount && this.followed == localDetail.followed;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id's hash times 31 and then passes each field, in the same order
        // equals uses, to the w_2 helpers together with the running result and 31. Every field
        // that equals compares therefore feeds into the hash.
        int result = w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.cat), 31, this.sub), 31, this.city);
        // author is hashed by calling its hashCode directly, so author must be non-null here or
        // hashCode throws.
        result = w_2.c((this.author.hashCode() + result) * 31, 31, this.timeAgo);
        result = w_2.d(w_2.c(w_2.c(w_2.b(this.views, result, 31), 31, this.price), 31, this.priceType), 31, this.top);
        result = w_2.f(this.labels, result, 31);
        result = w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.f(this.images, result, 31), 31, this.contentHtml), 31, this.contentText), 31, this.contact), 31, this.wechat), 31, this.lxr), 31, this.needLogin);
        // rule is also hashed by a direct hashCode call and so must be non-null as well.
        result = (this.rule.hashCode() + result) * 31;
        result = w_2.c(w_2.c(w_2.f(this.fields, result, 31), 31, this.telTips), 31, this.contactNotice);
        result = w_2.f(this.comments, result, 31);
        result = w_2.f(this.related, result, 31);
        result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.tid, result, 31), 31, this.url), 31, this.leaf), 31, this.sub2), 31, this.address), 31, this.date);
        result = w_2.d(w_2.f(this.lines, result, 31), 31, this.refreshed);
        result = w_2.b(this.praiseCount, result, 31);
        result = w_2.b(this.commentCount, result, 31);
        result = w_2.d(w_2.d(w_2.b(this.collectCount, result, 31), 31, this.praised), 31, this.collected);
        result = w_2.c(w_2.d(w_2.d(w_2.d(w_2.f(this.praiseUsers, result, 31), 31, this.solved), 31, this.expired), 31, this.offline), 31, this.expireDate);
        result = w_2.d(w_2.d(w_2.c(w_2.b(this.audit, result, 31), 31, this.topTimeText), 31, this.personalVerified), 31, this.companyVerified);
        result = w_2.d(w_2.d(w_2.b(this.ownerUid, result, 31), 31, this.isOwner), 31, this.isAdmin);
        result = w_2.b(this.authorCount, result, 31);
        // followed is added last, with no further multiply by 31.
        return Boolean.hashCode(this.followed) + result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in constructor order, including the contact, wechat,
        // lxr and content strings, so the full contact data appears wherever this text is written.
        final StringBuilder sb = new StringBuilder();
        sb.append("LocalDetail(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", cat=");
        sb.append(this.cat);
        sb.append(", sub=");
        sb.append(this.sub);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceType=");
        sb.append(this.priceType);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", labels=");
        sb.append(this.labels);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", contentHtml=");
        sb.append(this.contentHtml);
        sb.append(", contentText=");
        sb.append(this.contentText);
        sb.append(", contact=");
        sb.append(this.contact);
        sb.append(", wechat=");
        sb.append(this.wechat);
        sb.append(", lxr=");
        sb.append(this.lxr);
        sb.append(", needLogin=");
        sb.append(this.needLogin);
        sb.append(", rule=");
        sb.append(this.rule);
        sb.append(", fields=");
        sb.append(this.fields);
        sb.append(", telTips=");
        sb.append(this.telTips);
        sb.append(", contactNotice=");
        sb.append(this.contactNotice);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", related=");
        sb.append(this.related);
        sb.append(", tid=");
        sb.append(this.tid);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", leaf=");
        sb.append(this.leaf);
        sb.append(", sub2=");
        sb.append(this.sub2);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", refreshed=");
        sb.append(this.refreshed);
        sb.append(", praiseCount=");
        sb.append(this.praiseCount);
        sb.append(", commentCount=");
        sb.append(this.commentCount);
        sb.append(", collectCount=");
        sb.append(this.collectCount);
        sb.append(", praised=");
        sb.append(this.praised);
        sb.append(", collected=");
        sb.append(this.collected);
        sb.append(", praiseUsers=");
        sb.append(this.praiseUsers);
        sb.append(", solved=");
        sb.append(this.solved);
        sb.append(", expired=");
        sb.append(this.expired);
        sb.append(", offline=");
        sb.append(this.offline);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", audit=");
        sb.append(this.audit);
        sb.append(", topTimeText=");
        sb.append(this.topTimeText);
        sb.append(", personalVerified=");
        sb.append(this.personalVerified);
        sb.append(", companyVerified=");
        sb.append(this.companyVerified);
        sb.append(", ownerUid=");
        sb.append(this.ownerUid);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", authorCount=");
        sb.append(this.authorCount);
        sb.append(", followed=");
        sb.append(this.followed);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Aliases that return fields under other names. Several names differ from the field they read,
     * so check the body before relying on the name.
     */
    public final boolean getFavorited() { return this.collected; }
    public final String getPhone() { return this.contact; }
    public final boolean getClosed() { return this.offline; }
    public final int getAuthorUid() { return this.ownerUid; }
    public final boolean getLiked() { return this.praised; }
    public final String getPostTime() { return this.date; }
    /**
     * getDateText returns timeAgo, while getPostTime above returns date; the two are separate
     * fields.
     */
    public final String getDateText() { return this.timeAgo; }
    public final int getFavorites() { return this.collectCount; }
    public final int getLikes() { return this.praiseCount; }
    public final List<String> getLikeAvatars() { return this.praiseUsers; }
    public final String getShareUrl() { return this.url; }
    public final String getCategoryName() { return this.cat; }
    public final String getSubCategoryName() { return this.sub; }
    public final String getTypeName() { return this.leaf; }
    public final String getPlace() { return this.address; }
    public final List<String> getContentLines() { return this.lines; }
    /**
     * getInfo returns the plain contentText, not contentHtml.
     */
    public final String getInfo() { return this.contentText; }
    public final List<String> getPictures() { return this.images; }
    public final String getTopTime() { return this.topTimeText; }
    public final TelRule getUnlock() { return this.rule; }
    /**
     * getContactHidden returns needLogin, and getUnlock above returns rule.
     */
    public final boolean getContactHidden() { return this.needLogin; }
    public final String getContactName() { return this.lxr; }
    /**
     * getContactNote returns wechat, getTipLink returns telTips, and getTip returns contactNotice.
     */
    public final String getContactNote() { return this.wechat; }
    public final String getTipLink() { return this.telTips; }
    public final String getTip() { return this.contactNotice; }

}

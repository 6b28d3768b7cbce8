/*
 * Immutable detail record for one listing, with 26 fields: the base item, type and user ids, a
 * username, address and three region numbers with a region text, coordinates, content text and a
 * list of picture strings, a count cnum, several status flags, and a set of contact and payment
 * strings. Equality, hashing and text form run over all of them. A copy operation replaces only
 * cnum and collected, so a change to those two is made by building a new instance, never by
 * mutating this one. The instance form of the copy delegates to the static form with this as the
 * source.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WxqDetail {
    public static final EmojiDeleter DEFAULT_INSTANCE = new EmojiDeleter();
    public final WxqItem item;
    public final int typeid;
    public final int subtypeid;
    public final int uid;
    public final String username;
    public final String must;
    public final String addr;
    public final int region;
    public final int region1;
    public final int region2;
    public final String regionText;
    public final double lat;
    public final double lng;
    public final boolean expired;
    public final String content;
    public final List<String> pics;
    public final int cnum;
    public final boolean collected;
    public final boolean paid;
    public final boolean see;
    public final String spaceUrl;
    public final String weixin;
    public final String kouling;
    public final String codeGroup;
    public final String codeOwner;
    public final String payTip;

    /* The detail screen's click listener reads the flag and builds the copy in these forms. */
    public boolean isCollected() {
        // Plain accessor; the field is also public and final, so this and a direct field read
        // always return the same value.
        return collected;
    }

    public WxqDetail withCnumAndCollected(int cnum, boolean collected) {
        // Passes this as the source, so the result matches the static form and the receiver is
        // never altered.
        return withCnumAndCollected(this, cnum, collected);
    }

    // Copy of the given detail with cnum and collected replaced.
    public static WxqDetail withCnumAndCollected(WxqDetail i, int cnum, boolean collected) {
        // Every field except cnum and collected is read from the source. References such as item
        // and the pics list are passed on unchanged, so the copy shares them with the original.
        WxqItem item = i.item;
        int typeid = i.typeid;
        int subtypeid = i.subtypeid;
        int uid = i.uid;
        String username = i.username;
        String must = i.must;
        String addr = i.addr;
        int region = i.region;
        int region1 = i.region1;
        int region2 = i.region2;
        String regionText = i.regionText;
        double lat = i.lat;
        double lng = i.lng;
        boolean expired = i.expired;
        String content = i.content;
        List pics = i.pics;
        boolean paid = i.paid;
        boolean see = i.see;
        String spaceUrl = i.spaceUrl;
        String weixin = i.weixin;
        String kouling = i.kouling;
        String codeGroup = i.codeGroup;
        String codeOwner = i.codeOwner;
        String payTip = i.payTip;
        // Thirteen reference fields are checked in declaration order before construction. The
        // first null found throws NullPointerException naming that field, and no copy is made.
        // Primitive fields need no check. The constructor itself does not validate, so an instance
        // built directly with a null string or list makes this copy fail.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(must, "must");
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(regionText, "regionText");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(pics, "pics");
        Intrinsics.checkNotNullParameter(spaceUrl, "spaceUrl");
        Intrinsics.checkNotNullParameter(weixin, "weixin");
        Intrinsics.checkNotNullParameter(kouling, "kouling");
        Intrinsics.checkNotNullParameter(codeGroup, "codeGroup");
        Intrinsics.checkNotNullParameter(codeOwner, "codeOwner");
        Intrinsics.checkNotNullParameter(payTip, "payTip");
        // Arguments must follow the constructor's exact positional order; the new cnum and
        // collected values sit between pics and paid.
        return new WxqDetail(item, typeid, subtypeid, uid, username, must, addr, region, region1, region2, regionText, lat, lng, expired, content, pics, cnum, collected, paid, see, spaceUrl, weixin, kouling, codeGroup, codeOwner, payTip);
    }

    /**
     * Assigns all 26 fields as given with no null or range checks; pics is stored by reference.
     */
    public WxqDetail(WxqItem item, int typeid, int subtypeid, int uid, String username, String must, String addr, int region, int region1, int region2, String regionText, double lat, double lng, boolean expired, String content, List pics, int cnum, boolean collected, boolean paid, boolean see, String spaceUrl, String weixin, String kouling, String codeGroup, String codeOwner, String payTip) {
        this.item = item;
        this.typeid = typeid;
        this.subtypeid = subtypeid;
        this.uid = uid;
        this.username = username;
        this.must = must;
        this.addr = addr;
        this.region = region;
        this.region1 = region1;
        this.region2 = region2;
        this.regionText = regionText;
        this.lat = lat;
        this.lng = lng;
        this.expired = expired;
        this.content = content;
        this.pics = pics;
        this.cnum = cnum;
        this.collected = collected;
        this.paid = paid;
        this.see = see;
        this.spaceUrl = spaceUrl;
        this.weixin = weixin;
        this.kouling = kouling;
        this.codeGroup = codeGroup;
        this.codeOwner = codeOwner;
        this.payTip = payTip;
    }

    @Override
    public final int hashCode() {
        // The seed is item.hashCode() * 31, and each remaining field is then folded in declaration
        // order. item and payTip are both dereferenced directly, so a null in either makes
        // hashCode throw NullPointerException.
        int hash = item.hashCode() * 31;
        hash = androidx.emoji2.text.w_2.b(typeid, hash, 31);
        hash = androidx.emoji2.text.w_2.b(subtypeid, hash, 31);
        hash = androidx.emoji2.text.w_2.b(uid, hash, 31);
        hash = androidx.emoji2.text.w_2.c(hash, 31, username);
        hash = androidx.emoji2.text.w_2.c(hash, 31, must);
        hash = androidx.emoji2.text.w_2.c(hash, 31, addr);
        hash = androidx.emoji2.text.w_2.b(region, hash, 31);
        hash = androidx.emoji2.text.w_2.b(region1, hash, 31);
        hash = androidx.emoji2.text.w_2.b(region2, hash, 31);
        hash = androidx.emoji2.text.w_2.c(hash, 31, regionText);
        hash = UiHelper.hashDouble(lat, hash, 31);
        hash = UiHelper.hashDouble(lng, hash, 31);
        hash = androidx.emoji2.text.w_2.d(hash, 31, expired);
        hash = androidx.emoji2.text.w_2.c(hash, 31, content);
        hash = androidx.emoji2.text.w_2.f(pics, hash, 31);
        hash = androidx.emoji2.text.w_2.b(cnum, hash, 31);
        // cnum and collected both take part in the hash and in equals. A copy from
        // withCnumAndCollected that changes either value is therefore a different key from its
        // source, and a map keyed by the old instance will not find the new one.
        hash = androidx.emoji2.text.w_2.d(hash, 31, collected);
        hash = androidx.emoji2.text.w_2.d(hash, 31, paid);
        hash = androidx.emoji2.text.w_2.d(hash, 31, see);
        hash = androidx.emoji2.text.w_2.c(hash, 31, spaceUrl);
        hash = androidx.emoji2.text.w_2.c(hash, 31, weixin);
        hash = androidx.emoji2.text.w_2.c(hash, 31, kouling);
        hash = androidx.emoji2.text.w_2.c(hash, 31, codeGroup);
        hash = androidx.emoji2.text.w_2.c(hash, 31, codeOwner);
        hash = hash + payTip.hashCode();
        return hash;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        // Identity short-circuits first, then the instanceof check rejects null and other classes.
        // Fields are then compared in declaration order, stopping at the first mismatch.
        if (this == other) return true;
        if (!(other instanceof WxqDetail)) return false;
        WxqDetail that = (WxqDetail) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, that.item)) return false;
        if (this.typeid != that.typeid) return false;
        if (this.subtypeid != that.subtypeid) return false;
        if (this.uid != that.uid) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, that.username)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.must, that.must)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addr, that.addr)) return false;
        if (this.region != that.region) return false;
        if (this.region1 != that.region1) return false;
        if (this.region2 != that.region2) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.regionText, that.regionText)) return false;
        // Double.compare treats NaN coordinates as equal to each other and 0.0 as different from
        // -0.0, which plain == would not.
        if (java.lang.Double.compare(this.lat, that.lat) != 0) return false;
        if (java.lang.Double.compare(this.lng, that.lng) != 0) return false;
        if (this.expired != that.expired) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, that.content)) return false;
        // The picture lists compare through their own equals, which for standard lists means the
        // same size and equal strings in the same order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pics, that.pics)) return false;
        if (this.cnum != that.cnum) return false;
        if (this.collected != that.collected) return false;
        if (this.paid != that.paid) return false;
        if (this.see != that.see) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spaceUrl, that.spaceUrl)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weixin, that.weixin)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kouling, that.kouling)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codeGroup, that.codeGroup)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codeOwner, that.codeOwner)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payTip, that.payTip)) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // Every field appears in the output, including weixin, kouling and the payment strings, so
        // the full text of each contact value is carried into any place this string is written.
        StringBuilder sb = new StringBuilder("WxqDetail(item=");
        sb.append(item);
        sb.append(", typeid=");
        sb.append(typeid);
        sb.append(", subtypeid=");
        sb.append(subtypeid);
        sb.append(", uid=");
        sb.append(uid);
        sb.append(", username=");
        sb.append(username);
        sb.append(", must=");
        sb.append(must);
        sb.append(", addr=");
        sb.append(addr);
        sb.append(", region=");
        sb.append(region);
        sb.append(", region1=");
        sb.append(region1);
        sb.append(", region2=");
        sb.append(region2);
        sb.append(", regionText=");
        sb.append(regionText);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", lng=");
        sb.append(lng);
        sb.append(", expired=");
        sb.append(expired);
        sb.append(", content=");
        sb.append(content);
        sb.append(", pics=");
        sb.append(pics);
        sb.append(", cnum=");
        sb.append(cnum);
        sb.append(", collected=");
        sb.append(collected);
        sb.append(", paid=");
        sb.append(paid);
        sb.append(", see=");
        sb.append(see);
        sb.append(", spaceUrl=");
        sb.append(spaceUrl);
        sb.append(", weixin=");
        sb.append(weixin);
        sb.append(", kouling=");
        sb.append(kouling);
        sb.append(", codeGroup=");
        sb.append(codeGroup);
        sb.append(", codeOwner=");
        sb.append(codeOwner);
        sb.append(", payTip=");
        sb.append(payTip);
        sb.append(")");
        return sb.toString();
    }
}

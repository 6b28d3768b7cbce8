/*
 * Immutable coupon record made of ids, display texts, a validity window held as two longs,
 * counters, state codes and two link strings. The constructor rejects null for each of its
 * fourteen String fields. withDownnum returns a modified copy and leaves the original untouched.
 * equals, hashCode and toString each cover all twenty-eight fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CouponItem {

    public final int      id;
    public final int      bid;
    public final int      storeId;
    public final String subject;
    public final String pic;
    public final int      couponType;
    public final boolean  fare;
    public final String reduction;
    public final String full;
    public final String fullText;
    public final String bdname;
    public final String scope;
    /**
     * start and end are plain longs compared exactly in equals. dateText is a separate field, and
     * nothing here derives it from them.
     */
    public final long     start;
    public final long     end;
    public final String dateText;
    public final int      downnum;
    public final int      couponNum;
    public final int      percent;
    public final int      left;
    public final int      clog;
    public final int      state;
    public final String btn;
    public final String statusText;
    public final String xianzhi;
    public final String useKind;
    public final int      useBid;
    public final String    useUrl;
    public final String webUrl;

    /**
     * Every String argument is checked before any field is assigned, so a null stops construction
     * with an exception that names the offending parameter.
     */
    public CouponItem(int id, int bid, int storeId, String subject, String pic, int couponType, boolean fare, String reduction, String full, String fullText, String bdname, String scope, long start, long end, String dateText, int downnum, int couponNum, int percent, int left, int clog, int state, String btn, String statusText, String xianzhi, String useKind, int useBid, String useUrl, String webUrl) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(pic, "pic");
        Intrinsics.checkNotNullParameter(reduction, "reduction");
        Intrinsics.checkNotNullParameter(full, "full");
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        Intrinsics.checkNotNullParameter(bdname, "bdname");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Intrinsics.checkNotNullParameter(btn, "btn");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(xianzhi, "xianzhi");
        Intrinsics.checkNotNullParameter(useKind, "useKind");
        Intrinsics.checkNotNullParameter(useUrl, "useUrl");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.id = id;
        this.bid = bid;
        this.storeId = storeId;
        this.subject = subject;
        this.pic = pic;
        this.couponType = couponType;
        this.fare = fare;
        this.reduction = reduction;
        this.full = full;
        this.fullText = fullText;
        this.bdname = bdname;
        this.scope = scope;
        this.start = start;
        this.end = end;
        this.dateText = dateText;
        this.downnum = downnum;
        this.couponNum = couponNum;
        this.percent = percent;
        this.left = left;
        this.clog = clog;
        this.state = state;
        this.btn = btn;
        this.statusText = statusText;
        this.xianzhi = xianzhi;
        this.useKind = useKind;
        this.useBid = useBid;
        this.useUrl = useUrl;
        this.webUrl = webUrl;
    }

    /** The same copy of this coupon, for callers that ask the coupon itself. */
    public CouponItem withDownnum(int newDown) {
        // Instance entry point that forwards to the static withDownnum with this coupon as the
        // source.
        return withDownnum(this, newDown);
    }

    /** 返回副本：downnum 换成 newDown，clog 与 state 置 1，按钮文案为 “立即使用”。 */
    public static CouponItem withDownnum(CouponItem c, int newDown) {
        // Each String field copied from c passes the same null check as in the constructor. btn is
        // the only String not checked here, because the copy replaces it with a literal.
        String subject;
        Intrinsics.checkNotNullParameter(subject = c.subject, "subject");
        String pic;
        Intrinsics.checkNotNullParameter(pic = c.pic, "pic");
        String reduction;
        Intrinsics.checkNotNullParameter(reduction = c.reduction, "reduction");
        String full;
        Intrinsics.checkNotNullParameter(full = c.full, "full");
        String fullText;
        Intrinsics.checkNotNullParameter(fullText = c.fullText, "fullText");
        String bdname;
        Intrinsics.checkNotNullParameter(bdname = c.bdname, "bdname");
        String scope;
        Intrinsics.checkNotNullParameter(scope = c.scope, "scope");
        String dateText;
        Intrinsics.checkNotNullParameter(dateText = c.dateText, "dateText");
        String statusText;
        Intrinsics.checkNotNullParameter(statusText = c.statusText, "statusText");
        String xianzhi;
        Intrinsics.checkNotNullParameter(xianzhi = c.xianzhi, "xianzhi");
        String useKind;
        Intrinsics.checkNotNullParameter(useKind = c.useKind, "useKind");
        String useUrl;
        Intrinsics.checkNotNullParameter(useUrl = c.useUrl, "useUrl");
        String webUrl;
        Intrinsics.checkNotNullParameter(webUrl = c.webUrl, "webUrl");
        // Arguments are positional, and the slots after newDown are couponNum, percent, left, clog
        // and state, so this call must track any change to the constructor's order. Example: c
        // with downnum 5, clog 0 and state 0 gives a copy with downnum 6 and clog and state 1 when
        // newDown is 6, so c.equals(copy) is false.
        return new CouponItem(c.id, c.bid, c.storeId, subject, pic, c.couponType, c.fare, reduction, full, fullText, bdname, scope, c.start, c.end, dateText, newDown, c.couponNum, c.percent, c.left, 1, 1, "立即使用", statusText, xianzhi, useKind, c.useBid, useUrl, webUrl);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. The last field, webUrl, and the closing ")" are
        // passed to the helper call instead of being appended here.
        return androidx.emoji2.text.w_2.m(new StringBuilder("CouponItem(id=").append(id).append(", bid=").append(bid)
                .append(", storeId=").append(storeId).append(", subject=").append(subject).append(", pic=").append(pic)
                .append(", couponType=").append(couponType).append(", fare=").append(fare).append(", reduction=").append(reduction)
                .append(", full=").append(full).append(", fullText=").append(fullText).append(", bdname=").append(bdname)
                .append(", scope=").append(scope).append(", start=").append(start).append(", end=").append(end)
                .append(", dateText=").append(dateText).append(", downnum=").append(downnum).append(", couponNum=").append(couponNum)
                .append(", percent=").append(percent).append(", left=").append(left).append(", clog=").append(clog)
                .append(", state=").append(state).append(", btn=").append(btn).append(", statusText=").append(statusText)
                .append(", xianzhi=").append(xianzhi).append(", useKind=").append(useKind).append(", useBid=").append(useBid)
                .append(", useUrl=").append(useUrl).append(", webUrl="), webUrl, ")");
    }
    @Override public int hashCode() {
        // Builds the hash from the same twenty-eight fields that equals compares, in declaration
        // order, starting from id times 31. The longs start and end enter at their positions in
        // the chain.
        int h0 = Integer.hashCode(id) * 31;
        int h1 = androidx.emoji2.text.w_2.b(this.bid, h0, 31);
        int h2 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.storeId, h1, 31), 31, subject), 31, this.pic);
        int h3 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(couponType, h2, 31), 31, fare), 31, reduction), 31, this.full), 31, fullText), 31, bdname), 31, scope);
        int h4 = androidx.emoji2.text.w_2.e(start, h3, 31);
        int h5 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(end, h4, 31), 31, dateText);
        int h6 = androidx.emoji2.text.w_2.b(downnum, h5, 31);
        int h7 = androidx.emoji2.text.w_2.b(couponNum, h6, 31);
        int h8 = androidx.emoji2.text.w_2.b(percent, h7, 31);
        int h9 = androidx.emoji2.text.w_2.b(left, h8, 31);
        int h10 = androidx.emoji2.text.w_2.b(clog, h9, 31);
        int h11 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(state, h10, 31), 31, btn), 31, statusText), 31, xianzhi), 31, useKind);
        int h12 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(useBid, h11, 31), 31, useUrl);
        // webUrl is added last without a further multiply, which ends the chain.
        return webUrl.hashCode() + h12;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CouponItem)) return false;
        CouponItem other = (CouponItem) o;
        // Compares in declaration order and short-circuits at the first mismatch: primitives with
        // ==, Strings with null-tolerant areEqual. Because downnum, clog, state and btn take part,
        // a coupon and its withDownnum copy are equal only if the source already had those new
        // values.
        if (id == other.id && bid == other.bid && 
        storeId == other.storeId && 
        Intrinsics.areEqual(subject, other.subject) && 
        Intrinsics.areEqual(pic, other.pic) && 
        couponType == other.couponType && 
        fare == other.fare && 
        Intrinsics.areEqual(reduction, other.reduction) && 
        Intrinsics.areEqual(full, other.full) && 
        Intrinsics.areEqual(fullText, other.fullText) && 
        Intrinsics.areEqual(bdname, other.bdname) && 
        Intrinsics.areEqual(scope, other.scope) && 
        start == other.start && end == other.end && 
        Intrinsics.areEqual(dateText, other.dateText) && 
        downnum == other.downnum && couponNum == other.couponNum && 
        percent == other.percent && left == other.left && clog == other.clog && 
        state == other.state && Intrinsics.areEqual(btn, other.btn) && 
        Intrinsics.areEqual(statusText, other.statusText) && 
        Intrinsics.areEqual(xianzhi, other.xianzhi) && 
        Intrinsics.areEqual(useKind, other.useKind) && 
        useBid == other.useBid && Intrinsics.areEqual(useUrl, other.useUrl) && 
        Intrinsics.areEqual(webUrl, other.webUrl)) return true;
        return false;
    }
}

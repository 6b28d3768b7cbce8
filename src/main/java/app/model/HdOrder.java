/*
 * Holds an immutable order record with 29 fields: oid and lid, text fields such as orderid, title,
 * hdTitle, cover, timeText, address and area, the doubles lat, lng and price, status values and
 * flags, a ticket, a form list, an HdCode, addtime and ago, hdStatus, rubbish, url, a can object
 * and an actions list. equals compares all of them in declaration order, hashCode folds the same
 * fields in the same order, and toString prints them in that order too.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdOrder {
    public final int oid;
    public final int lid;
    public final String orderid;
    public final String title;
    public final String hdTitle;
    public final String cover;
    public final int hdStart;
    public final int hdEnd;
    public final String timeText;
    public final String address;
    public final String area;
    /**
     * These three doubles are compared with Double.compare and hashed through UiHelper.hashDouble
     * rather than with plain int folding.
     */
    public final double lat;
    public final double lng;
    public final double price;
    public final int num;
    public final int status;
    public final String statusText;
    public final boolean needAudit;
    public final boolean isCard;
    public final String ticket;
    public final List form;
    /**
     * A null code is handled: hashCode counts it as 0, and toString prints it as "null".
     */
    public final HdCode code;
    public final int addtime;
    public final String ago;
    public final int hdStatus;
    public final boolean rubbish;
    public final String url;
    public final HdOrderCan can;
    public final List actions;

    /**
     * Arguments map to fields one to one and are stored without null checks or copies, so the form
     * and actions lists are the same objects the caller passed in.
     */
    public HdOrder(int oid, int lid, String orderid, String title, String hdTitle, String cover, int hdStart, int hdEnd, String timeText, String address, String area, double lat, double lng, double price, int num, int status, String statusText, boolean needAudit, boolean isCard, String ticket, List form, HdCode code, int addtime, String ago, int hdStatus, boolean rubbish, String url, HdOrderCan can, List actions) {
        this.oid = oid;
        this.lid = lid;
        this.orderid = orderid;
        this.title = title;
        this.hdTitle = hdTitle;
        this.cover = cover;
        this.hdStart = hdStart;
        this.hdEnd = hdEnd;
        this.timeText = timeText;
        this.address = address;
        this.area = area;
        this.lat = lat;
        this.lng = lng;
        this.price = price;
        this.num = num;
        this.status = status;
        this.statusText = statusText;
        this.needAudit = needAudit;
        this.isCard = isCard;
        this.ticket = ticket;
        this.form = form;
        this.code = code;
        this.addtime = addtime;
        this.ago = ago;
        this.hdStatus = hdStatus;
        this.rubbish = rubbish;
        this.url = url;
        this.can = can;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns at once for the same instance and skips the walk through 29
        // fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HdOrder)) {
            return false;
        }
        HdOrder that = (HdOrder) other;
        // Fields are checked in declaration order and the first mismatch returns false, so a
        // differing oid returns before any string is compared.
        if (this.oid != that.oid) {
            return false;
        }
        if (this.lid != that.lid) {
            return false;
        }
        // Ints and booleans are compared with !=; strings, lists, code and can are compared
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.orderid, that.orderid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdTitle, that.hdTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, that.cover)) {
            return false;
        }
        if (this.hdStart != that.hdStart) {
            return false;
        }
        if (this.hdEnd != that.hdEnd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeText, that.timeText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, that.area)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0 for lat, lng and price.
        if (Double.compare(this.lat, that.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, that.lng) != 0) {
            return false;
        }
        if (Double.compare(this.price, that.price) != 0) {
            return false;
        }
        if (this.num != that.num) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, that.statusText)) {
            return false;
        }
        if (this.needAudit != that.needAudit) {
            return false;
        }
        if (this.isCard != that.isCard) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticket, that.ticket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.form, that.form)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (this.addtime != that.addtime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ago, that.ago)) {
            return false;
        }
        if (this.hdStatus != that.hdStatus) {
            return false;
        }
        if (this.rubbish != that.rubbish) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.can, that.can)) {
            return false;
        }
        // actions is compared last, so list equality runs only after every other field has
        // matched.
        if (!Intrinsics.areEqual(this.actions, that.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so oid 7 seeds 7 × 31 = 217 before lid and the
        // text fields up to cover are folded in with 31 each.
        int hashOid = Integer.hashCode(this.oid) * 31;
        int hashCover = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.lid, hashOid, 31), 31, this.orderid), 31, this.title), 31, this.hdTitle), 31, this.cover);
        int hashHdStart = w_2.b(this.hdStart, hashCover, 31);
        // hdEnd follows hdStart, then timeText, address and area, keeping declaration order.
        int hashArea = w_2.c(w_2.c(w_2.c(w_2.b(this.hdEnd, hashHdStart, 31), 31, this.timeText), 31, this.address), 31, this.area);
        // The three doubles go through UiHelper.hashDouble in the order lat, lng, price, each
        // taking the running hash and 31.
        int hashLat = UiHelper.hashDouble(this.lat, hashArea, 31);
        int hashLng = UiHelper.hashDouble(this.lng, hashLat, 31);
        int hashPrice = UiHelper.hashDouble(this.price, hashLng, 31);
        int hashNum = w_2.b(this.num, hashPrice, 31);
        // status, statusText, needAudit, isCard and ticket continue the chain in field order; form
        // is then passed to w_2.f with the running hash and 31.
        int hashTicket = w_2.c(w_2.d(w_2.d(w_2.c(w_2.b(this.status, hashNum, 31), 31, this.statusText), 31, this.needAudit), 31, this.isCard), 31, this.ticket);
        int hashForm = w_2.f(this.form, hashTicket, 31);
        HdCode code = this.code;
        // The null check keeps a missing code from throwing: a null code contributes 0, and the
        // sum is then multiplied by 31.
        int hashCode = (hashForm + (code == null ? 0 : code.hashCode())) * 31;
        // addtime and then ago follow code in the chain.
        int hashAgo = w_2.c(w_2.b(this.addtime, hashCode, 31), 31, this.ago);
        // hdStatus, rubbish and url come next, again in field order.
        int hashUrl = w_2.c(w_2.d(w_2.b(this.hdStatus, hashAgo, 31), 31, this.rubbish), 31, this.url);
        // can and actions have no null guard, so both must be non-null for hashCode; can's hash is
        // added and the sum multiplied by 31, and actions' hash is added last, unscaled.
        int hashCan = (this.can.hashCode() + hashUrl) * 31;
        return this.actions.hashCode() + hashCan;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, separated by ", ", for example
        // HdOrder(oid=7, lid=2, ...).
        StringBuilder builder = new StringBuilder();
        builder.append("HdOrder(");
        builder.append("oid=");
        builder.append(this.oid);
        builder.append(", ");
        builder.append("lid=");
        builder.append(this.lid);
        builder.append(", ");
        builder.append("orderid=");
        builder.append(this.orderid);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("hdTitle=");
        builder.append(this.hdTitle);
        builder.append(", ");
        builder.append("cover=");
        builder.append(this.cover);
        builder.append(", ");
        builder.append("hdStart=");
        builder.append(this.hdStart);
        builder.append(", ");
        builder.append("hdEnd=");
        builder.append(this.hdEnd);
        builder.append(", ");
        builder.append("timeText=");
        builder.append(this.timeText);
        builder.append(", ");
        builder.append("address=");
        builder.append(this.address);
        builder.append(", ");
        builder.append("area=");
        builder.append(this.area);
        builder.append(", ");
        builder.append("lat=");
        builder.append(this.lat);
        builder.append(", ");
        builder.append("lng=");
        builder.append(this.lng);
        builder.append(", ");
        builder.append("price=");
        builder.append(this.price);
        builder.append(", ");
        builder.append("num=");
        builder.append(this.num);
        builder.append(", ");
        builder.append("status=");
        builder.append(this.status);
        builder.append(", ");
        builder.append("statusText=");
        builder.append(this.statusText);
        builder.append(", ");
        builder.append("needAudit=");
        builder.append(this.needAudit);
        builder.append(", ");
        builder.append("isCard=");
        builder.append(this.isCard);
        builder.append(", ");
        builder.append("ticket=");
        builder.append(this.ticket);
        builder.append(", ");
        builder.append("form=");
        builder.append(this.form);
        builder.append(", ");
        builder.append("code=");
        builder.append(this.code);
        builder.append(", ");
        builder.append("addtime=");
        builder.append(this.addtime);
        builder.append(", ");
        builder.append("ago=");
        builder.append(this.ago);
        builder.append(", ");
        builder.append("hdStatus=");
        builder.append(this.hdStatus);
        builder.append(", ");
        builder.append("rubbish=");
        builder.append(this.rubbish);
        builder.append(", ");
        builder.append("url=");
        builder.append(this.url);
        builder.append(", ");
        builder.append("can=");
        builder.append(this.can);
        builder.append(", ");
        builder.append("actions=");
        builder.append(this.actions);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Immutable order record: int ids id, uid, aid and qid, an order id string, a name and avatar, a
 * title, a double amount, a long time with its display text, a status code with status, type and
 * confirm texts, a remark and a url. The constructor does no null checks. equals compares all
 * seventeen fields, ints and the long with ==, amount with Double.compare and the rest with
 * areEqual, and hashCode mixes the same seventeen.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Order {
    public final int id;
    public final String orderId;
    public final int uid;
    public final String name;
    public final String avatar;
    public final int aid;
    public final int qid;
    public final String title;
    /**
     * Compared with Double.compare and hashed through UiHelper.hashDouble rather than with == on
     * the raw value.
     */
    public final double amount;
    /**
     * time and timeText are both supplied by the caller and neither is derived from the other
     * here, so the caller must keep them consistent.
     */
    public final long time;
    public final String timeText;
    public final int status;
    public final String statusText;
    public final String typeText;
    public final String confirmText;
    public final String remark;
    public final String url;

    public Order(int id, String orderId, int uid, String name, String avatar, int aid, int qid, String title, double amount, long time, String timeText, int status, String statusText, String typeText, String confirmText, String remark, String url) {
        this.id = id;
        this.orderId = orderId;
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.aid = aid;
        this.qid = qid;
        this.title = title;
        this.amount = amount;
        this.time = time;
        this.timeText = timeText;
        this.status = status;
        this.statusText = statusText;
        this.typeText = typeText;
        this.confirmText = confirmText;
        this.remark = remark;
        this.url = url;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id and orderId and works outward in declaration order through
        // remark, then adds url's hash; url is dereferenced directly, so a null url makes hashCode
        // throw.
        return this.url.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.status, w_2.c(w_2.e(this.time, UiHelper.hashDouble(this.amount, w_2.c(w_2.b(this.qid, w_2.b(this.aid, w_2.c(w_2.c(w_2.b(this.uid, w_2.c(Integer.hashCode(this.id) * 31, 31, this.orderId), 31), 31, this.name), 31, this.avatar), 31), 31), 31, this.title), 31), 31), 31, this.timeText), 31), 31, this.statusText), 31, this.typeText), 31, this.confirmText), 31, this.remark);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Order)) {
            return false;
        }
        Order order = (Order) other;
        // Double.compare(...) == 0 is used instead of ==: two orders whose amount is NaN count as
        // equal, while amounts of 0.0 and -0.0 do not.
        return this.id == order.id && Intrinsics.areEqual(this.orderId, order.orderId) && this.uid == order.uid && Intrinsics.areEqual(this.name, order.name) && Intrinsics.areEqual(this.avatar, order.avatar) && this.aid == order.aid && this.qid == order.qid && Intrinsics.areEqual(this.title, order.title) && Double.compare(this.amount, order.amount) == 0 && this.time == order.time && Intrinsics.areEqual(this.timeText, order.timeText) && this.status == order.status && Intrinsics.areEqual(this.statusText, order.statusText) && Intrinsics.areEqual(this.typeText, order.typeText) && Intrinsics.areEqual(this.confirmText, order.confirmText) && Intrinsics.areEqual(this.remark, order.remark) && Intrinsics.areEqual(this.url, order.url);
    }

    /**
     * Output starts with "QzOrder(" and labels orderId with the lowercase key "orderid".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("QzOrder(id=");
        sb.append(this.id);
        sb.append(", orderid=");
        sb.append(this.orderId);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", aid=");
        sb.append(this.aid);
        sb.append(", qid=");
        sb.append(this.qid);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", timeText=");
        sb.append(this.timeText);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", typeText=");
        sb.append(this.typeText);
        sb.append(", confirmText=");
        sb.append(this.confirmText);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", url=");
        return w_2.m(sb, this.url, ")");
    }
}

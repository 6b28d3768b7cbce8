/*
 * Immutable snapshot of one bargain: the ids kid and uid, a username, four double amounts (price,
 * total, cut, percent), a count, three flags, a numeric status with its text, and two long times.
 * The getters expose kid and mine under other names for callers. equals, hashCode and toString
 * walk all fifteen fields, so an instance behaves as a value.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class KjInfo {
    public final long addtime;
    public final double cut;
    public final boolean done;
    public final long expire;
    public final int kid;
    public final boolean mecut;
    public final boolean mine;
    public final int num;
    public final double percent;
    public final double price;
    public final int status;
    public final String statusText;
    public final double total;
    public final int uid;
    public final String username;

    /** kid, the bargain's id, as the cut task reads it. */
    public final int getId() {
        return kid;
    }

    /** mine, as the detail page reads it. */
    public final boolean isMine() {
        return mine;
    }

    /**
     * Fields are only assigned, with no null checks, so username and statusText may arrive null;
     * equals then treats two nulls as matching.
     */
    public KjInfo(int kid, int uid, String username, double price, double total, double cut, int num, double percent, boolean mine, boolean done, boolean mecut, int status, String statusText, long addtime, long expire) {
        this.kid = kid;
        this.uid = uid;
        this.username = username;
        this.price = price;
        this.total = total;
        this.cut = cut;
        this.num = num;
        this.percent = percent;
        this.mine = mine;
        this.done = done;
        this.mecut = mecut;
        this.status = status;
        this.statusText = statusText;
        this.addtime = addtime;
        this.expire = expire;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KjInfo)) {
            return false;
        }
        KjInfo kjInfo = (KjInfo) obj;
        // Doubles go through Double.compare rather than ==, so a NaN price equals another NaN
        // price, while 0.0 and -0.0 count as different.
        if (this.kid != kjInfo.kid || this.uid != kjInfo.uid || !Intrinsics.areEqual(this.username, kjInfo.username) || Double.compare(this.price, kjInfo.price) != 0 || Double.compare(this.total, kjInfo.total) != 0 || Double.compare(this.cut, kjInfo.cut) != 0 || this.num != kjInfo.num || Double.compare(this.percent, kjInfo.percent) != 0 || this.mine != kjInfo.mine || this.done != kjInfo.done || this.mecut != kjInfo.mecut || this.status != kjInfo.status || !Intrinsics.areEqual(this.statusText, kjInfo.statusText) || this.addtime != kjInfo.addtime || this.expire != kjInfo.expire) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The last term is Long.hashCode(expire), which XORs the high and low 32-bit halves. For
        // expire = 5000000000, the high half 1 XOR the low half 705032704 gives 705032705.
        return Long.hashCode(this.expire) + w_2.e(this.addtime, w_2.c(w_2.b(this.status, w_2.d(w_2.d(w_2.d(UiHelper.hashDouble(this.percent, w_2.b(this.num, UiHelper.hashDouble(this.cut, UiHelper.hashDouble(this.total, UiHelper.hashDouble(this.price, w_2.c(w_2.b(this.uid, Integer.hashCode(this.kid) * 31, 31), 31, this.username), 31), 31), 31), 31), 31), 31, this.mine), 31, this.done), 31, this.mecut), 31), 31, this.statusText), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KjInfo(kid=");
        sb.append(this.kid);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", cut=");
        sb.append(this.cut);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", percent=");
        sb.append(this.percent);
        sb.append(", mine=");
        sb.append(this.mine);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(", mecut=");
        sb.append(this.mecut);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", addtime=");
        sb.append(this.addtime);
        sb.append(", expire=");
        sb.append(this.expire);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Result of a request to join a group. It records whether the request succeeded, whether payment
 * is needed and the fee. It also holds the title, two QR code strings, a join passphrase, the
 * owner's weixin, a tip and a pay link. getPassword and getWechat expose kouling and weixin under
 * other names. equals compares fee with Double.compare and the other fields by value, and hashCode
 * takes the fields in declaration order.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;

/**
 * 入群（微信群）
 */
public final class WxqJoin {
    public static final ModelCompanion Companion = new ModelCompanion();

    public final boolean ok;
    public final boolean needPay;    // 是否需要付费
    /**
     * fee is stored as passed even when needPay is false; nothing here forces it to 0.
     */
    public final double fee;         // 费用
    @NonNull
    public final String title;
    @NonNull
    public final String codeGroup;   // 群二维码
    @NonNull
    public final String codeOwner;   // 圈主二维码
    @NonNull
    public final String kouling;     // 入群口令
    @NonNull
    public final String weixin;      // 圈主微信

    /** kouling and weixin under the names the copy action reads. */
    public final String getPassword() {
        return kouling;
    }

    public final String getWechat() {
        return weixin;
    }
    @NonNull
    public final String tip;
    @NonNull
    public final String payUrl;      // 支付链接

    public WxqJoin(boolean ok, boolean needPay, double fee, @NonNull String title,
                   @NonNull String codeGroup, @NonNull String codeOwner,
                   @NonNull String kouling, @NonNull String weixin,
                   @NonNull String tip, @NonNull String payUrl) {
        this.ok = ok;
        this.needPay = needPay;
        this.fee = fee;
        this.title = title;
        this.codeGroup = codeGroup;
        this.codeOwner = codeOwner;
        this.kouling = kouling;
        this.weixin = weixin;
        this.tip = tip;
        this.payUrl = payUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxqJoin)) {
            return false;
        }
        WxqJoin other = (WxqJoin) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not. This keeps equals consistent with a hash taken from the bits of fee.
        return ok == other.ok
                && needPay == other.needPay
                && Double.compare(fee, other.fee) == 0
                && Objects.equals(title, other.title)
                && Objects.equals(codeGroup, other.codeGroup)
                && Objects.equals(codeOwner, other.codeOwner)
                && Objects.equals(kouling, other.kouling)
                && Objects.equals(weixin, other.weixin)
                && Objects.equals(tip, other.tip)
                && Objects.equals(payUrl, other.payUrl);
    }

    @Override
    public final int hashCode() {
        // ok and needPay seed the hash, then fee and the six strings from title to tip are passed
        // in order, and payUrl's hash is added last. payUrl must therefore be non-null before the
        // object is hashed.
        int result = w_2.d(Boolean.hashCode(ok) * 31, 31, needPay);
        result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(DataSupport.addHash(fee, result, 31), 31, title), 31,
                codeGroup), 31, codeOwner), 31, kouling), 31, weixin), 31, tip);
        return payUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("WxqJoin(ok=").append(ok).append(", needPay=").append(needPay)
                .append(", fee=").append(fee).append(", title=").append(title).append(", codeGroup=")
                .append(codeGroup).append(", codeOwner=").append(codeOwner).append(", kouling=").append(kouling)
                .append(", weixin=").append(weixin).append(", tip=").append(tip).append(", payUrl="), payUrl, ")");
    }
}

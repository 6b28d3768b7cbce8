/*
 * Immutable configuration: an open flag, a guide-bind flag, a fee, a minimum cash amount, a
 * zongzhanEnabled flag, a banner, a quota object, a tips object and six URL strings. describeQuota
 * turns the six counts held in quota into one display line. Every object and String argument is
 * null-checked, so hashCode and describeQuota can dereference them freely.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class SqConf {
    public final boolean open;

    public final boolean guideBind;
    public final double fee;
    public final double minCash;
    public final boolean zongzhanEnabled;
    public final String banner;

    public final SqQuotaConf quota;

    public final SqTips tips;

    public final String certifyUrl;
    public final String bankCardUrl;

    public final String withdrawUrl;
    public final String incomeUrl;

    public final String settingsUrl;
    public final String webUrl;

    /**
     * Four parameters are renamed on the way in: rzUrl becomes certifyUrl, cardUrl becomes
     * bankCardUrl, cashUrl becomes withdrawUrl and setUrl becomes settingsUrl. toString still
     * prints the parameter names.
     */
    public SqConf(boolean open, boolean guideBind, double fee, double minCash, boolean zongzhanEnabled, String banner, SqQuotaConf quota, SqTips tips, String rzUrl, String cardUrl, String cashUrl, String incomeUrl, String setUrl, String webUrl) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(quota, "quota");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(rzUrl, "rzUrl");
        Intrinsics.checkNotNullParameter(cardUrl, "cardUrl");
        Intrinsics.checkNotNullParameter(cashUrl, "cashUrl");
        Intrinsics.checkNotNullParameter(incomeUrl, "incomeUrl");
        Intrinsics.checkNotNullParameter(setUrl, "setUrl");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.open = open;
        this.guideBind = guideBind;
        this.fee = fee;
        this.minCash = minCash;
        this.zongzhanEnabled = zongzhanEnabled;
        this.banner = banner;
        this.quota = quota;
        this.tips = tips;
        this.certifyUrl = rzUrl;
        this.bankCardUrl = cardUrl;
        this.withdrawUrl = cashUrl;
        this.incomeUrl = incomeUrl;
        this.settingsUrl = setUrl;
        this.webUrl = webUrl;
    }

    /** 按 quota 拼出可绑定与换绑数量的说明文字。 */
    public final String describeQuota() {
        // Reads bindWrz, bindYrz and bindVip first, then qhWrz, qhYrz and qhVip, with a semicolon
        // between the two groups of three.
        SqQuotaConf q = this.quota;
        return "可绑定：未认证 " + q.bindWrz + " 个 / 已认证 " + q.bindYrz + " 个 / VIP " + q.bindVip + " 个；换绑：未认证 " + q.qhWrz + " 个 / 已认证 " + q.qhYrz + " 个 / VIP " + q.qhVip + " 个";
    }

    @Override
    public final boolean equals(Object o) {
        // fee and minCash use Double.compare, so 0.0 and -0.0 count as different. quota and tips
        // are compared through their own equals.
        if (this == o) return true;
        if (!(o instanceof SqConf)) return false;
        SqConf other = (SqConf) o;
        if (this.open != other.open) return false;
        if (this.guideBind != other.guideBind) return false;
        if (Double.compare(this.fee, other.fee) != 0) return false;
        if (Double.compare(this.minCash, other.minCash) != 0) return false;
        if (this.zongzhanEnabled != other.zongzhanEnabled) return false;
        if (!Intrinsics.areEqual(this.banner, other.banner)) return false;
        if (!Intrinsics.areEqual(this.quota, other.quota)) return false;
        if (!Intrinsics.areEqual(this.tips, other.tips)) return false;
        if (!Intrinsics.areEqual(this.certifyUrl, other.certifyUrl)) return false;
        if (!Intrinsics.areEqual(this.bankCardUrl, other.bankCardUrl)) return false;
        if (!Intrinsics.areEqual(this.withdrawUrl, other.withdrawUrl)) return false;
        if (!Intrinsics.areEqual(this.incomeUrl, other.incomeUrl)) return false;
        if (!Intrinsics.areEqual(this.settingsUrl, other.settingsUrl)) return false;
        if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // open seeds the hash. The two doubles go through UiHelper.hashDouble, quota and tips add
        // their own hashCode, and each partial result is multiplied by 31 before the next field is
        // folded in.
        int result = Boolean.hashCode(this.open);
        int result2 = w_2.d(result * 31, 31, this.guideBind);
        int result3 = UiHelper.hashDouble(this.fee, result2, 31);
        int result4 = UiHelper.hashDouble(this.minCash, result3, 31);
        int result5 = w_2.d(result4, 31, this.zongzhanEnabled);
        int result6 = w_2.c(result5, 31, this.banner);
        int result7 = this.quota.hashCode() + result6;
        int result8 = result7 * 31;
        int result9 = w_2.c((this.tips.hashCode() + result8) * 31, 31, this.certifyUrl);
        int result10 = w_2.c(result9, 31, this.bankCardUrl);
        int result11 = w_2.c(result10, 31, this.withdrawUrl);
        int result12 = w_2.c(result11, 31, this.incomeUrl);
        int result13 = w_2.c(result12, 31, this.settingsUrl);
        return this.webUrl.hashCode() + result13;
    }

    @Override
    public final String toString() {
        // The zongzhanEnabled field prints under the label zongzhanQh, so log searches must use
        // that key.
        return w_2.m(new StringBuilder("SqConf(open=").append(this.open).append(", guideBind=").append(this.guideBind)
                .append(", fee=").append(this.fee).append(", minCash=").append(this.minCash)
                .append(", zongzhanQh=").append(this.zongzhanEnabled).append(", banner=").append(this.banner)
                .append(", quota=").append(this.quota).append(", tips=").append(this.tips)
                .append(", rzUrl=").append(this.certifyUrl).append(", cardUrl=").append(this.bankCardUrl)
                .append(", cashUrl=").append(this.withdrawUrl).append(", incomeUrl=").append(this.incomeUrl)
                .append(", setUrl=").append(this.settingsUrl).append(", webUrl="), this.webUrl, ")");
    }

    public SqConf() {
        // Defaults: open is true, guideBind and zongzhanEnabled are false, both amounts are 0.0
        // and every string is empty. quota is built from 1, 3, 9, 1, 3, 9 and tips from six empty
        // strings, which passes every null check in the main constructor.
        this(true, false, 0.0d, 0.0d, false, "", new SqQuotaConf(1, 3, 9, 1, 3, 9), new SqTips("", "", "", "", "", ""), "", "", "", "", "", "");
    }
}

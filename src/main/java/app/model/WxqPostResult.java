/*
 * Immutable result record holding an id, a status, payment fields and a tip, with equals, hashCode
 * and toString built from those values, plus a fee formatter. One EmojiDeleter is created at class
 * initialization and shared through a static field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WxqPostResult {
    public final int id;
    public final int status;
    public final String doAction;
    public final boolean needPay;
    public final double fee;
    public final int day;
    public final String payUrl;
    public final String tip;
    public static final EmojiDeleter DEFAULT_INSTANCE;

    public WxqPostResult(int id, int status, String doAction, boolean needPay, double fee, int day, String payUrl, String tip) {
        this.id = id;
        this.status = status;
        this.doAction = doAction;
        this.needPay = needPay;
        this.fee = fee;
        this.day = day;
        this.payUrl = payUrl;
        this.tip = tip;
    }

    /**
     * Whole-number fees print without decimals and all others with two, so 5.0 gives 5 and 5.5
     * gives 5.50; String.format uses the default locale, so the decimal separator can vary.
     */
    public final String formattedFee() {
        double fee = this.fee;
        // Casting to long and back detects whole values; NaN fails the comparison and prints as
        // NaN, and 1e19 saturates to Long.MAX_VALUE, no longer matches after the round trip, and
        // so gets two decimals.
        return fee == (double) ((long) fee) ? String.valueOf((long) fee) : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.fee)}, 1));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WxqPostResult)) return false;
        WxqPostResult that = (WxqPostResult) other;
        if (this.id != that.id) return false;
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.doAction, that.doAction)) return false;
        if (this.needPay != that.needPay) return false;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which == would not.
        if (Double.compare(this.fee, that.fee) != 0) return false;
        if (this.day != that.day) return false;
        if (!Intrinsics.areEqual(this.payUrl, that.payUrl)) return false;
        if (!Intrinsics.areEqual(this.tip, that.tip)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        result = w_2.d(w_2.c(w_2.b(this.status, result, 31), 31, this.doAction), 31, this.needPay);
        result = UiHelper.hashDouble(this.fee, result, 31);
        result = w_2.c(w_2.b(this.day, result, 31), 31, this.payUrl);
        // tip is dereferenced directly, so hashCode needs a non-null tip; the constructor does not
        // check it.
        return this.tip.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WxqPostResult(id=" + this.id + ", status=" + this.status + ", doAction=" + this.doAction + ", needPay=" + this.needPay + ", fee=" + this.fee + ", day=" + this.day + ", payUrl=" + this.payUrl + ", tip=" + this.tip + ")";
    }

    static {
        final EmojiDeleter emojiDeleter = new EmojiDeleter();
        DEFAULT_INSTANCE = emojiDeleter;}
}

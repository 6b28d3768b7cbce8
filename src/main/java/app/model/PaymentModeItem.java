/*
 * Describes one selectable payment mode: a value v, a label and tips, two need flags with their
 * labels, a time label and a gmType flag. The constructor rejects null for all six strings, and
 * equals, hashCode and toString cover all nine fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentModeItem {
    public final String v;
    public final String label;
    public final String tips;
    public final boolean needGm;
    public final boolean needSh;
    public final String gmLabel;
    public final String shLabel;
    public final String timeLabel;
    public final boolean gmType;

    public PaymentModeItem(String v, String label, String tips, boolean needGm, boolean needSh, String gmLabel, String shLabel, String timeLabel, boolean gmType) {
        // Each checkNotNullParameter call throws at once if its argument is null, naming the
        // parameter; the three booleans need no check. Once fields are set every string is
        // non-null, which lets hashCode call v.hashCode() directly.
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(gmLabel, "gmLabel");
        Intrinsics.checkNotNullParameter(shLabel, "shLabel");
        Intrinsics.checkNotNullParameter(timeLabel, "timeLabel");
        this.v = v;
        this.label = label;
        this.tips = tips;
        this.needGm = needGm;
        this.needSh = needSh;
        this.gmLabel = gmLabel;
        this.shLabel = shLabel;
        this.timeLabel = timeLabel;
        this.gmType = gmType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentModeItem)) {
            return false;
        }
        PaymentModeItem other = (PaymentModeItem) obj;
        // Strings are still compared with Intrinsics.areEqual, which here comes down to
        // String.equals because the constructor forbids null.
        if (!Intrinsics.areEqual(this.v, other.v)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, other.tips)) {
            return false;
        }
        if (this.needGm != other.needGm) {
            return false;
        }
        if (this.needSh != other.needSh) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gmLabel, other.gmLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shLabel, other.shLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeLabel, other.timeLabel)) {
            return false;
        }
        if (this.gmType != other.gmType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in declaration order; strings go through w_2.c and booleans through
        // w_2.d, each with 31, and gmType is added last as Boolean.hashCode, which is 1231 for
        // true and 1237 for false.
        int hash = w_2.c(w_2.c(w_2.c(w_2.d(w_2.d(w_2.c(w_2.c(this.v.hashCode() * 31, 31, this.label), 31, this.tips), 31, this.needGm), 31, this.needSh), 31, this.gmLabel), 31, this.shLabel), 31, this.timeLabel);
        return Boolean.hashCode(this.gmType) + hash;
    }

    public final String toString() {
        // The text starts with PtMod rather than the class name.
        StringBuilder sb = new StringBuilder("PtMod(v=");
        sb.append(this.v);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", needGm=");
        sb.append(this.needGm);
        sb.append(", needSh=");
        sb.append(this.needSh);
        sb.append(", gmLabel=");
        sb.append(this.gmLabel);
        sb.append(", shLabel=");
        sb.append(this.shLabel);
        sb.append(", timeLabel=");
        sb.append(this.timeLabel);
        sb.append(", gmType=");
        return w_2.n(sb, this.gmType, ")");
    }
}

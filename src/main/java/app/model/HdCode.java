/*
 * Immutable record of one code entry: name, password and qr strings, a double price, an integer
 * status with its display text, the integers dateline and endtime, store and hxUid ids, and a web
 * url. Every field is final and set once by the constructor. equals, hashCode and toString all
 * cover the same eleven fields, so two instances built from the same values behave as one key in a
 * map or set.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class HdCode {

    public final String name;
    public final String password;
    public final String qr;
    public final double price;
    public final int status;
    public final int storeId;
    public final String statusText;
    public final int endtime;
    public final int dateline;
    public final int hxUid;
    public final String webUrl;

    public HdCode(String password, int status, String statusText, double price, String name, int dateline, int endtime, int hxUid, int storeId, String qr, String webUrl) {
        this.password = password;
        this.status = status;
        this.statusText = statusText;
        this.price = price;
        this.name = name;
        this.dateline = dateline;
        this.endtime = endtime;
        this.hxUid = hxUid;
        this.storeId = storeId;
        this.qr = qr;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdCode)) {
            return false;
        }
        HdCode other = (HdCode) obj;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal. Price goes
        // through Double.compare, so NaN equals NaN but 0.0 and -0.0 differ, which matches what
        // Double.hashCode gives in hashCode.
        if (!Intrinsics.areEqual(this.password, other.password) || this.status != other.status || !Intrinsics.areEqual(this.statusText, other.statusText) || Double.compare(this.price, other.price) != 0 || !Intrinsics.areEqual(this.name, other.name) || this.dateline != other.dateline || this.endtime != other.endtime || this.hxUid != other.hxUid || this.storeId != other.storeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qr, other.qr)) {
            return false;
        }
        return Intrinsics.areEqual(this.webUrl, other.webUrl);
    }

    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step.
        // Price enters through UiHelper.hashDouble, which adds Double.hashCode(price) to the
        // running value and multiplies by 31; webUrl is added last with no multiplier.
        return this.webUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.storeId, androidx.emoji2.text.w_2.b(this.hxUid, androidx.emoji2.text.w_2.b(this.endtime, androidx.emoji2.text.w_2.b(this.dateline, androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.price, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.status, this.password.hashCode() * 31, 31), 31, this.statusText), 31), 31, this.name), 31), 31), 31), 31), 31, this.qr);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdCode(password=");
        sb.append(this.password);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", dateline=");
        sb.append(this.dateline);
        sb.append(", endtime=");
        sb.append(this.endtime);
        sb.append(", hxUid=");
        sb.append(this.hxUid);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", qr=");
        sb.append(this.qr);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}

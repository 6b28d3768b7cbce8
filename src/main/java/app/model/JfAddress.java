/*
 * One delivery address stored as immutable fields: numeric id, recipient name and phone, province,
 * city and district, a detail line, a postal code, a combined text and a default flag. The
 * constructor rejects a null for any of the eight strings, so hashCode can call each one directly.
 * equals compares the ten fields in declaration order. hashCode folds them with multiplier 31.
 * toString prints them all.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the delivery address book.
 */
public final class JfAddress {
    public final int id;
    public final String fullname;
    public final String mobile;
    public final String province;
    public final String city;
    public final String district;
    public final String detail;
    public final String post;
    public final String text;
    public final boolean isDefault;

    public JfAddress(int id,
            String fullname,
            String mobile,
            String province,
            String city,
            String district,
            String detail,
            String post,
            String text,
            boolean isDefault) {
        // All eight strings must be non-null; an empty string is allowed. The id and the default
        // flag are primitives and are not checked.
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.fullname = fullname;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.district = district;
        this.detail = detail;
        this.post = post;
        this.text = text;
        this.isDefault = isDefault;
    }

    /**
     * Two addresses are equal only when every field matches, the default flag included. Marking
     * one copy as default makes it differ from an otherwise identical copy.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JfAddress)) {
            return false;
        }
        JfAddress jfAddress = (JfAddress) other;
        if (this.id != jfAddress.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullname, jfAddress.fullname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, jfAddress.mobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.province, jfAddress.province)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, jfAddress.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, jfAddress.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, jfAddress.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.post, jfAddress.post)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, jfAddress.text)) {
            return false;
        }
        return this.isDefault == jfAddress.isDefault;
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself, which seeds the fold of the eight string fields
        // in declaration order.
        int result1 = Integer.hashCode(this.id);
        int result = w_2.c(result1 * 31, 31, this.fullname);
        result = w_2.c(result, 31, this.mobile);
        result = w_2.c(result, 31, this.province);
        result = w_2.c(result, 31, this.city);
        result = w_2.c(result, 31, this.district);
        result = w_2.c(result, 31, this.detail);
        result = w_2.c(result, 31, this.post);
        result = w_2.c(result, 31, this.text);
        // The default flag is the last term, added without a further multiplication.
        return Boolean.hashCode(this.isDefault) + result;
    }

    public final String toString() {
        // The isDefault field is printed under the label default rather than its field name, so
        // search logs for that label.
        StringBuilder sb = new StringBuilder().append("JfAddress(id=").append(this.id).append(", fullname=").append(
                this.fullname).append(", mobile=").append(this.mobile).append(", province=").append(
                this.province).append(", city=").append(this.city).append(", district=").append(
                this.district).append(", detail=").append(this.detail).append(", post=").append(
                this.post).append(", text=").append(this.text).append(", default=");
        return w_2.n(sb, this.isDefault, ")");
    }
}

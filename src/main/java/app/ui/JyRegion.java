/*
 * Value type for a chosen region: province, city and district codes plus display text. The
 * no-argument form gives zeros and empty text. equals, hashCode and toString all cover the same
 * four fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class JyRegion {
    public final int city;
    public final int district;
    public final int province;
    public final String text;

    public JyRegion() {
        this(0, 0, 0, "");
    }

    public JyRegion(int n, int n2, int n3, String string2) {
        // A null text throws at construction, so the later methods can call text.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter((Object)string2, (String)"text");
        this.province = n;
        this.city = n2;
        this.district = n3;
        this.text = string2;
    }

    @Override
    public final boolean equals(Object object) {
        // Two regions are equal only when all three codes and the text match.
        if (this == object) {
            return true;
        }
        if (!(object instanceof JyRegion)) {
            return false;
        }
        JyRegion other = (JyRegion)object;
        if (this.province != other.province) {
            return false;
        }
        if (this.city != other.city) {
            return false;
        }
        if (this.district != other.district) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.text, (Object)other.text);
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares feeds the hash, in the order province, city, district,
        // text, so equal regions always hash the same.
        int n = Integer.hashCode(this.province) * 31;
        int n2 = androidx.emoji2.text.w_2.b(this.city, n, 31);
        int n3 = androidx.emoji2.text.w_2.b(this.district, n2, 31);
        return this.text.hashCode() + n3;
    }

    @Override
    public final String toString() {
        // The output lists the fields in a fixed order, e.g. JyRegion(province=1, city=2,
        // district=3, text=X).
        String string2 = androidx.emoji2.text.w_2.m(new StringBuilder("JyRegion(province=").append(this.province).append(", city=").append(this.city)
                .append(", district=").append(this.district).append(", text="), (String)this.text, (String)")");
        return string2;
    }
}

/*
 * Immutable shop record of thirteen fields: an int sq, a name, a logo and a member count; three
 * doubles (fee, grossIncome, withdrawable); a long expiry; the strings phone, weixin and qrcode; a
 * founder flag; and a setUrl. equals and hashCode walk the fields in declaration order and compare
 * the doubles through Double.compare rather than ==.
 */
package app.model;

public final class SqShop {
    public final int sq;
    public final String name;
    public final String logo;
    public final int members;
    public final double fee;
    public final double grossIncome;
    public final double withdrawable;
    public final long expiry;
    public final String phone;
    public final String weixin;
    public final String qrcode;
    public final boolean isFounder;
    public final String setUrl;

    /**
     * Arguments are stored as given, with no null or range checks. Nothing ties withdrawable to
     * grossIncome or requires expiry to be positive.
     */
    public SqShop(int sq, String name, String logo, int members, double fee, double grossIncome, double withdrawable, long expiry, String phone, String weixin, String qrcode, boolean isFounder, String setUrl) {
        this.sq = sq;
        this.name = name;
        this.logo = logo;
        this.members = members;
        this.fee = fee;
        this.grossIncome = grossIncome;
        this.withdrawable = withdrawable;
        this.expiry = expiry;
        this.phone = phone;
        this.weixin = weixin;
        this.qrcode = qrcode;
        this.isFounder = isFounder;
        this.setUrl = setUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqShop)) {
            return false;
        }
        SqShop other = (SqShop) o;
        if (this.sq != other.sq) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (this.members != other.members) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different. So a NaN
        // fee on both sides passes, while 0.0 against -0.0 fails, unlike with the == operator.
        if (Double.compare(this.fee, other.fee) != 0) {
            return false;
        }
        if (Double.compare(this.grossIncome, other.grossIncome) != 0) {
            return false;
        }
        if (Double.compare(this.withdrawable, other.withdrawable) != 0) {
            return false;
        }
        // expiry is a long compared exactly; this class attaches no unit to it.
        if (this.expiry != other.expiry) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weixin, other.weixin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.qrcode, other.qrcode)) {
            return false;
        }
        if (this.isFounder != other.isFounder) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.setUrl, other.setUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sq, name and logo open the hash. The seed is Integer.hashCode(sq) times 31, so sq 3
        // starts at 93.
        int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.sq) * 31, 31, this.name), 31,
                this.logo);
        result = androidx.emoji2.text.w_2.b(this.members, result, 31);
        // Each double goes to UiHelper.hashDouble with the running result and 31, in the same
        // order equals compares them.
        result = UiHelper.hashDouble(this.fee, result, 31);
        result = UiHelper.hashDouble(this.grossIncome, result, 31);
        result = UiHelper.hashDouble(this.withdrawable, result, 31);
        // expiry, phone, weixin, qrcode and isFounder are passed to the w_2 helpers in field
        // order. setUrl's hash is added last, so setUrl must be non-null here.
        result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(this.expiry,
                result, 31), 31, this.phone), 31, this.weixin), 31, this.qrcode), 31, this.isFounder);
        return this.setUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("SqShop(sq=").append(this.sq).append(", name=").append(this.name)
                .append(", logo=").append(this.logo).append(", members=").append(this.members).append(", fee=").append(this.fee)
                .append(", grossIncome=").append(this.grossIncome).append(", withdrawable=").append(this.withdrawable).append(", expiry=").append(this.expiry)
                .append(", phone=").append(this.phone).append(", weixin=").append(this.weixin).append(", qrcode=").append(this.qrcode)
                .append(", isFounder=").append(this.isFounder).append(", setUrl="), this.setUrl, ")");
    }
}

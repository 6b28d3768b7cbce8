/*
 * Carries seven immutable defaults: three strings, two integer ids and the two names that go with
 * those ids. Six getters at the end return the same fields under other names, and equals, hashCode
 * and toString cover every field in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PubDefaults {
    public final String lxr;
    public final String contact;
    public final String wechat;
    public final int city;
    public final int district;
    public final String cityName;
    public final String districtName;

    /**
     * Values are stored as passed; the constructor does not check that cityName matches city or
     * that districtName matches district.
     */
    public PubDefaults(String lxr, String contact, String wechat, int city, int district,
                       String cityName, String districtName) {
        this.lxr = lxr;
        this.contact = contact;
        this.wechat = wechat;
        this.city = city;
        this.district = district;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PubDefaults)) return false;
        PubDefaults that = (PubDefaults) other;
        return Intrinsics.areEqual(this.lxr, that.lxr)
                && Intrinsics.areEqual(this.contact, that.contact)
                && Intrinsics.areEqual(this.wechat, that.wechat)
                && this.city == that.city
                && this.district == that.district
                && Intrinsics.areEqual(this.cityName, that.cityName)
                && Intrinsics.areEqual(this.districtName, that.districtName);
    }

    @Override
    public int hashCode() {
        // All four strings are dereferenced, so each must be non-null for hashing, although equals
        // accepts nulls.
        int result = lxr.hashCode();
        result = 31 * result + contact.hashCode();
        result = 31 * result + wechat.hashCode();
        result = 31 * result + city;
        result = 31 * result + district;
        result = 31 * result + cityName.hashCode();
        result = 31 * result + districtName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PubDefaults(lxr=" + lxr + ", contact=" + contact + ", wechat=" + wechat
                + ", city=" + city + ", district=" + district + ", cityName=" + cityName
                + ", districtName=" + districtName + ")";
    }

    /**
     * getContactName and getContactTel return lxr and contact; getRegionId and getSubRegionId
     * return city and district; getRegionName and getSubRegionName return cityName and
     * districtName. wechat has no alias.
     */
    public final String getContactName() { return this.lxr; }
    public final String getContactTel() { return this.contact; }
    public final int getRegionId() { return this.city; }
    public final int getSubRegionId() { return this.district; }
    public final String getRegionName() { return this.cityName; }
    public final String getSubRegionName() { return this.districtName; }
}

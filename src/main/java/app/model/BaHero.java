/*
 * Holds one immutable record of twelve values, set once by the constructor and read through public
 * final fields or the three alias getters. Equality is field by field: the nine string fields are
 * compared null-tolerantly through Intrinsics.areEqual and the three ints by value. hashCode folds
 * the same fields in the same order with the usual multiply-by-31 step. toString prints every
 * field in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BaHero {
    public final int id;
    public final String name;
    public final String logo;
    public final int status;
    public final String statusText;
    public final String vipLine;
    public final String typeText;
    public final String regionText;
    public final String tel;
    public final String addr;
    public final int views;
    public final String viewUrl;

    // BrandAdminActivity's header reads these under its own names.
    public final String getVip() { return vipLine; }
    /**
     * getCategory and getRegion hand back typeText and regionText unchanged.
     */
    public final String getCategory() { return typeText; }
    public final String getRegion() { return regionText; }

    /**
     * Parameters map one to one, in order, onto the fields; nothing is checked, so any argument,
     * including null, is stored as given.
     */
    public BaHero(int id, String name, String logo, int status, String statusText, String vipLine,
                  String typeText, String regionText, String tel, String addr, int views, String viewUrl) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.status = status;
        this.statusText = statusText;
        this.vipLine = vipLine;
        this.typeText = typeText;
        this.regionText = regionText;
        this.tel = tel;
        this.addr = addr;
        this.views = views;
        this.viewUrl = viewUrl;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true; any non-BaHero, including null, fails the
        // instanceof test and returns false.
        if (this == other) return true;
        if (!(other instanceof BaHero)) return false;
        BaHero that = (BaHero) other;
        return this.id == that.id
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.logo, that.logo)
                && this.status == that.status
                && Intrinsics.areEqual(this.statusText, that.statusText)
                && Intrinsics.areEqual(this.vipLine, that.vipLine)
                && Intrinsics.areEqual(this.typeText, that.typeText)
                && Intrinsics.areEqual(this.regionText, that.regionText)
                && Intrinsics.areEqual(this.tel, that.tel)
                && Intrinsics.areEqual(this.addr, that.addr)
                && this.views == that.views
                && Intrinsics.areEqual(this.viewUrl, that.viewUrl);
    }

    @Override
    public int hashCode() {
        int result = id;
        // Each string field is dereferenced here, so hashing a record whose string fields hold
        // null throws instead of returning a value, even though equals accepts nulls.
        result = 31 * result + name.hashCode();
        result = 31 * result + logo.hashCode();
        result = 31 * result + status;
        result = 31 * result + statusText.hashCode();
        result = 31 * result + vipLine.hashCode();
        result = 31 * result + typeText.hashCode();
        result = 31 * result + regionText.hashCode();
        result = 31 * result + tel.hashCode();
        result = 31 * result + addr.hashCode();
        result = 31 * result + views;
        result = 31 * result + viewUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BaHero(id=" + id + ", name=" + name + ", logo=" + logo + ", status=" + status
                + ", statusText=" + statusText + ", vipLine=" + vipLine + ", typeText=" + typeText
                + ", regionText=" + regionText + ", tel=" + tel + ", addr=" + addr
                + ", views=" + views + ", viewUrl=" + viewUrl + ")";
    }
}

/*
 * Immutable shop entry holding a numeric id, a name, a logo string and the isDd flag, compared and
 * hashed on all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CouponShop {
    public final int id;
    public final String name;
    public final String logo;
    public final boolean isDd;

    public CouponShop(int id, String name, String logo, boolean isDd) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.isDd = isDd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CouponShop)) return false;
        CouponShop that = (CouponShop) o;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(logo, that.logo)) return false;
        if (isDd != that.isDd) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(id) is the id itself, and Boolean.hashCode gives 1231 for true and 1237
        // for false. So the flag shifts the final hash by only 6 between shops that are otherwise
        // equal.
        int result = Integer.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + logo.hashCode();
        result = 31 * result + Boolean.hashCode(isDd);
        return result;
    }

    @Override
    public String toString() {
        return "CouponShop(" +
                "id=" + id + ", " +
                "name=" + name + ", " +
                "logo=" + logo + ", " +
                "isDd=" + isDd + ")";
    }
}

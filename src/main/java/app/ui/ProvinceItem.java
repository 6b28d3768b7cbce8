/*
 * An AreaItem that holds one CityGroup and compares by it. Two ProvinceItem objects are equal, and
 * hash alike, exactly when their CityGroup objects are equal.
 */
package app.ui;

import app.model.CityGroup;

public final class ProvinceItem extends AreaItem {
    public final CityGroup province;

    public ProvinceItem(CityGroup cityGroup) {
        super();
        // Null is rejected here, so hashCode can call province.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityGroup, "p");
        this.province = cityGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvinceItem)) {
            return false;
        }
        ProvinceItem provinceItem = (ProvinceItem) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.province, provinceItem.province);
    }

    @Override
    public final int hashCode() {
        return this.province.hashCode();
    }

    @Override
    public final String toString() {
        return "Province(p=" + this.province + ")";
    }
}

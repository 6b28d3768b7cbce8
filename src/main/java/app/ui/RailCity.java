/*
 * Holds one city of a region list: a key, a display name, an optional region entry and a mutable
 * list of child entries that starts empty. equals and hashCode cover all four fields, including
 * the list contents. Adding a county therefore changes both results, which matters if an instance
 * is used as a map or set key.
 */
package app.ui;

import androidx.emoji2.text.w_2;
import app.model.SqFz;
import app.model.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RailCity {
    public final List<SqFz> counties;
    public final String key;
    public final String name;
    /**
     * The only non-final field. It may be null, and setCircle replaces it.
     */
    public SqFz region;

    public RailCity(String str, String str2, SqFz sqFz) {
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.key = str;
        this.name = str2;
        this.region = sqFz;
        this.counties = arrayList;
    }

    /* name, region and counties under the names the community rail reads. */
    public String getLabel() {
        return name;
    }

    public SqFz getCircle() {
        return region;
    }

    public void setCircle(SqFz circle) {
        region = circle;
    }

    public List<SqFz> getChildren() {
        return counties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RailCity)) {
            return false;
        }
        RailCity railCity = (RailCity) obj;
        if (!Intrinsics.areEqual(this.key, railCity.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, railCity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, railCity.region)) {
            return false;
        }
        return Intrinsics.areEqual(this.counties, railCity.counties);
    }

    @Override
    public final int hashCode() {
        int partial = w_2.c(this.key.hashCode() * 31, 31, this.name);
        SqFz sqFz = this.region;
        // A null region counts as 0. The list hash is added last, after the running total is
        // multiplied by 31.
        return this.counties.hashCode() + ((partial + (sqFz == null ? 0 : sqFz.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RailCity(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        // The printed label for region is fz.
        sb.append(", fz=");
        sb.append(this.region);
        sb.append(", counties=");
        return UiHelper.appendListAndString(sb, this.counties, ")");
    }
}

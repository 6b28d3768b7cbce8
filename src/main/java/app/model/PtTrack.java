/*
 * Holds a titled point as final fields: a name, a phone string, a latitude and longitude pair, an
 * int status and a web address. getPhone and getState are plain accessors for tel and isWork.
 * equals, hashCode and toString all cover the seven fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PtTrack {
    public final String title;
    public final String name;
    public final String tel;
    public final double lat;
    public final double lng;
    public final int isWork;
    public final String webUrl;

    public PtTrack(String title, String name, String tel, double lat, double lng, int isWork, String webUrl) {
        this.title = title;
        this.name = name;
        this.tel = tel;
        this.lat = lat;
        this.lng = lng;
        this.isWork = isWork;
        this.webUrl = webUrl;
    }

    /**
     * Returns tel unchanged, with no formatting or null handling.
     */
    public String getPhone() { return tel; }

    /**
     * Returns the raw isWork int; no mapping to named states happens here.
     */
    public int getState() { return isWork; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtTrack)) {
            return false;
        }
        PtTrack ptTrack = (PtTrack) obj;
        if (!Intrinsics.areEqual(this.title, ptTrack.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ptTrack.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, ptTrack.tel)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so tracks with
        // lat 0.0 and lat -0.0 are unequal.
        if (Double.compare(this.lat, ptTrack.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, ptTrack.lng) != 0) {
            return false;
        }
        if (this.isWork != ptTrack.isWork) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, ptTrack.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title.hashCode() and webUrl.hashCode() are called directly, so both must be non-null;
        // the coordinates go through UiHelper.hashDouble between the strings and isWork.
        return this.webUrl.hashCode() + DataClassHelper.hashInt(this.isWork, UiHelper.hashDouble(this.lng, UiHelper.hashDouble(this.lat, DataClassHelper.hashString(DataClassHelper.hashString(this.title.hashCode() * 31, 31, this.name), 31, this.tel), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PtTrack(title=");
        sb.append(this.title);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", isWork=");
        sb.append(this.isWork);
        sb.append(", webUrl=");
        return DataClassHelper.finishString(sb, this.webUrl, ")");
    }
}

/*
 * Immutable profile record of sixteen values: name and telephone, status, rank id and rank text, a
 * scale factor, a work flag, a rank end time, an admin description, latitude and longitude, four
 * more strings (total, notAccount, account, extraction) and a dispatch distance. The constructor
 * checks nothing and stores each argument as given. The four doubles are compared with
 * Double.compare and hashed with Double.hashCode, so equals and hashCode agree even for NaN.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PtProfile {

    public final String account;
    public final String adminDesc;
    public final double dispatchDistance;
    public final String extraction;
    public final int isWork;
    public final double lat;
    public final double lng;
    public final String name;
    public final String notAccount;
    public final int rankEndTime;
    public final int rankId;
    public final double scale;
    public final int status;
    public final String tel;
    public final String rank;
    public final String total;

    /**
     * The parameter order differs from the field declaration order. Callers must pass name, tel,
     * status, rankId, rank, scale, isWork, rankEndTime, adminDesc, lat, lng, total, notAccount,
     * account, extraction and dispatchDistance in that order, which equals, hashCode and toString
     * also follow.
     */
    public PtProfile(String name, String tel, int status, int rankId, String rank, double scale, int isWork, int rankEndTime, String adminDesc, double lat, double lng, String total, String notAccount, String account, String extraction, double dispatchDistance) {
        this.name = name;
        this.tel = tel;
        this.status = status;
        this.rankId = rankId;
        this.rank = rank;
        this.scale = scale;
        this.isWork = isWork;
        this.rankEndTime = rankEndTime;
        this.adminDesc = adminDesc;
        this.lat = lat;
        this.lng = lng;
        this.total = total;
        this.notAccount = notAccount;
        this.account = account;
        this.extraction = extraction;
        this.dispatchDistance = dispatchDistance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtProfile)) {
            return false;
        }
        PtProfile other = (PtProfile) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0 for scale, lat, lng and
        // dispatchDistance; a plain == would give the opposite result in both cases.
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.tel, other.tel) && this.status == other.status && this.rankId == other.rankId && Intrinsics.areEqual(this.rank, other.rank) && Double.compare(this.scale, other.scale) == 0 && this.isWork == other.isWork && this.rankEndTime == other.rankEndTime && Intrinsics.areEqual(this.adminDesc, other.adminDesc) && Double.compare(this.lat, other.lat) == 0 && Double.compare(this.lng, other.lng) == 0 && Intrinsics.areEqual(this.total, other.total) && Intrinsics.areEqual(this.notAccount, other.notAccount) && Intrinsics.areEqual(this.account, other.account) && Intrinsics.areEqual(this.extraction, other.extraction) && Double.compare(this.dispatchDistance, other.dispatchDistance) == 0;
    }

    public final int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 at each step. Scale, lat and
        // lng pass through UiHelper.hashDouble, which adds Double.hashCode to the running value
        // before multiplying. dispatchDistance's Double.hashCode is added last with no multiplier.
        return Double.hashCode(this.dispatchDistance) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.lng, UiHelper.hashDouble(this.lat, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.rankEndTime, androidx.emoji2.text.w_2.b(this.isWork, UiHelper.hashDouble(this.scale, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.rankId, androidx.emoji2.text.w_2.b(this.status, androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.tel), 31), 31), 31, this.rank), 31), 31), 31), 31, this.adminDesc), 31), 31), 31, this.total), 31, this.notAccount), 31, this.account), 31, this.extraction);
    }

    /**
     * Three labels are written in lower case (rankid, rankendtime, admindesc) and do not match the
     * field names, so anything that searches this text must use those labels.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PtProfile(name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", rankid=");
        sb.append(this.rankId);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", isWork=");
        sb.append(this.isWork);
        sb.append(", rankendtime=");
        sb.append(this.rankEndTime);
        sb.append(", admindesc=");
        sb.append(this.adminDesc);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", notAccount=");
        sb.append(this.notAccount);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", extraction=");
        sb.append(this.extraction);
        sb.append(", dispatchDistance=");
        sb.append(this.dispatchDistance);
        sb.append(")");
        return sb.toString();
    }
}

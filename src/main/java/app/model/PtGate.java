/*
 * Holds a user id, two boolean flags, a numeric state, three strings and an optional profile, all
 * set once in the constructor. equals compares all eight fields, hashCode folds them in the same
 * order starting from uid, and toString lists them all. The no-argument constructor produces
 * zeros, false flags, empty strings and no profile.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PtGate {
    public final int uid;

    public final boolean isRider;

    public final boolean canTake;

    public final int state;

    public final String tips;

    public final String btn;

    public final String webUrl;

    public final PtProfile profile;

    /**
     * Builds the default instance: uid 0, both flags false, state 0, tips, btn and webUrl empty,
     * and profile null. Two default instances compare equal.
     */
    public PtGate() {
        this(0, false, false, 0, "", "", "", null);
    }

    /**
     * profile is the only reference that is not passed through Intrinsics.checkNotNullParameter, and it may be null.
     */
    public PtGate(int uid, boolean isRider, boolean canTake, int state, String tips, String btn, String webUrl, PtProfile profile) {
        // Each check throws before any field is assigned, so no instance is ever built with a null
        // tips, btn or webUrl.
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(btn, "btn");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.uid = uid;
        this.isRider = isRider;
        this.canTake = canTake;
        this.state = state;
        this.tips = tips;
        this.btn = btn;
        this.webUrl = webUrl;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PtGate other)) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (this.isRider != other.isRider) {
            return false;
        }
        if (this.canTake != other.canTake) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, other.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btn, other.btn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, other.profile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns uid unchanged, so the running hash starts at uid * 31. For the
        // default instance that start value is 0.
        int hash = Integer.hashCode(this.uid);
        hash *= 31;
        hash = w_2.d(hash, 31, this.isRider);
        hash = w_2.d(hash, 31, this.canTake);
        hash = w_2.b(this.state, hash, 31);
        hash = w_2.c(hash, 31, this.tips);
        hash = w_2.c(hash, 31, this.btn);
        hash = w_2.c(hash, 31, this.webUrl);
        PtProfile profile = this.profile;
        int profileHash;
        // A null profile contributes 0. This is the last step and nothing is multiplied after it,
        // so a null profile and a profile whose hashCode is 0 give the same hash, while equals
        // still tells them apart.
        if (profile == null) {
            profileHash = 0;
        } else {
            profileHash = profile.hashCode();
        }
        return hash + profileHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PtGate(uid=");
        sb.append(this.uid);
        sb.append(", isRider=");
        sb.append(this.isRider);
        sb.append(", canTake=");
        sb.append(this.canTake);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", btn=");
        sb.append(this.btn);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(", profile=");
        // A null profile prints as the text null.
        sb.append(this.profile);
        sb.append(")");
        return sb.toString();
    }

}

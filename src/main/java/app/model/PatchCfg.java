/*
 * Immutable patch record made of a url, a baseVersionCode number, an md5 string, a force flag and
 * a desc text. The constructor rejects null url, md5 and desc, which lets hashCode call
 * url.hashCode() and desc.hashCode() directly. equals compares all five fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PatchCfg {
    public final int baseVersionCode;
    public final String desc;
    public final boolean force;
    public final String md5;
    public final String url;

    public PatchCfg(int baseVersionCode, String url, String md5, String desc, boolean force) {
        // Each of the three string checks throws before any field is set, so no half-built
        // instance is ever produced.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(md5, "md5");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.url = url;
        this.baseVersionCode = baseVersionCode;
        this.md5 = md5;
        this.force = force;
        this.desc = desc;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatchCfg)) {
            return false;
        }
        PatchCfg patchCfg = (PatchCfg) obj;
        if (!Intrinsics.areEqual(this.url, patchCfg.url) || this.baseVersionCode != patchCfg.baseVersionCode || !Intrinsics.areEqual(this.md5, patchCfg.md5) || this.force != patchCfg.force || !Intrinsics.areEqual(this.desc, patchCfg.desc)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from url's hash times 31 and adds desc's hash last, with baseVersionCode, md5 and
        // force passed to the helpers in between.
        return this.desc.hashCode() + w_2.d(w_2.c(w_2.b(this.baseVersionCode, this.url.hashCode() * 31, 31), 31, this.md5), 31, this.force);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PatchCfg(url=");
        sb.append(this.url);
        sb.append(", baseVersionCode=");
        sb.append(this.baseVersionCode);
        sb.append(", md5=");
        sb.append(this.md5);
        sb.append(", force=");
        sb.append(this.force);
        sb.append(", desc=");
        return w_2.m(sb, this.desc, ")");
    }
}

/*
 * Immutable snapshot combining conf, vip and auth objects, two SqQuota values named bind and qh, a
 * current SqRef, the bound and mySq card lists, an fz list, an admin flag and an int total.
 * equals, hashCode and toString each cover all eleven fields and call the nested types' own
 * methods for the composite ones. One ModelCompanion instance sits on the class as Companion.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor passes every reference field to Intrinsics.checkNotNullParameter by name. isAdmin and total are primitives.
 */
public final class SqMeta {

    public static final ModelCompanion Companion = new ModelCompanion();

    public final SqConf conf;

    public final SqVip vip;

    public final SqAuth auth;

    /**
     * bind and qh share the SqQuota type, so swapping the two arguments still compiles; the
     * constructor order is bind, then qh.
     */
    public final SqQuota bind;

    public final SqQuota qh;

    public final SqRef current;

    /**
     * bound and mySq are both List<SqCard>, with fz and isAdmin between them in the parameter
     * list, so an argument mix-up compiles silently.
     */
    public final List<SqCard> bound;

    public final List<SqFz> fz;

    public final boolean isAdmin;

    public final List<SqCard> mySq;

    /**
     * total is taken as given; nothing here checks it against the sizes of bound or mySq.
     */
    public final int total;

    public SqMeta(SqConf conf, SqVip vip, SqAuth auth, SqQuota bind, SqQuota qh, SqRef current, List<SqCard> bound, List<SqFz> fz, boolean isAdmin, List<SqCard> mySq, int total) {
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(vip, "vip");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.checkNotNullParameter(qh, "qh");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(bound, "bound");
        Intrinsics.checkNotNullParameter(fz, "fz");
        Intrinsics.checkNotNullParameter(mySq, "mySq");
        this.conf = conf;
        this.vip = vip;
        this.auth = auth;
        this.bind = bind;
        this.qh = qh;
        this.current = current;
        this.bound = bound;
        this.fz = fz;
        this.isAdmin = isAdmin;
        this.mySq = mySq;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqMeta)) {
            return false;
        }
        SqMeta sqMeta = (SqMeta) obj;
        if (!Intrinsics.areEqual(this.conf, sqMeta.conf) || !Intrinsics.areEqual(this.vip, sqMeta.vip) || !Intrinsics.areEqual(this.auth, sqMeta.auth) || !Intrinsics.areEqual(this.bind, sqMeta.bind) || !Intrinsics.areEqual(this.qh, sqMeta.qh) || !Intrinsics.areEqual(this.current, sqMeta.current) || !Intrinsics.areEqual(this.bound, sqMeta.bound) || !Intrinsics.areEqual(this.fz, sqMeta.fz) || this.isAdmin != sqMeta.isAdmin || !Intrinsics.areEqual(this.mySq, sqMeta.mySq) || this.total != sqMeta.total) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: if conf hashes to 1 and vip, auth, bind, qh and current hash to 0, the inline
        // multiplications reach 31^6 = 887503681 before bound, fz, isAdmin and mySq pass through
        // w_2 calls; total's hash is added last. Larger hashes overflow int and wrap around.
        return Integer.hashCode(this.total) + w_2.f(this.mySq, w_2.d(w_2.f(this.fz, w_2.f(this.bound, (this.current.hashCode() + ((this.qh.hashCode() + ((this.bind.hashCode() + ((this.auth.hashCode() + ((this.vip.hashCode() + (this.conf.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31), 31), 31, this.isAdmin), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SqMeta(conf=");
        sb.append(this.conf);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", auth=");
        sb.append(this.auth);
        sb.append(", bind=");
        sb.append(this.bind);
        sb.append(", qh=");
        sb.append(this.qh);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", bound=");
        sb.append(this.bound);
        sb.append(", fz=");
        sb.append(this.fz);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", mySq=");
        sb.append(this.mySq);
        sb.append(", total=");
        return w_2.l(sb, this.total, ")");
    }
}

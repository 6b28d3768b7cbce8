/*
 * Immutable value combining a mode string, an int qid, a canCreate flag, a Circle, a raw list of
 * owned entries and a QzConfig. Because the constructor rejects null references, hashCode can
 * dereference mode, circle and conf without null branches. equals compares all six fields in
 * declaration order.
 */
package app.model;

import java.util.List;

public final class QzOwner {
    /**
     * A ResponseParsers instance is created at class initialization and is exposed as Companion.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    public final String mode;
    public final int qid;
    public final boolean canCreate;
    public final Circle circle;
    public final List owned;
    public final QzConfig conf;

    /**
     * Each reference argument is passed to Intrinsics.checkNotNullParameter with its own name before any field is
     * assigned. qid and canCreate are primitives and skip that step.
     */
    public QzOwner(String mode, int qid, boolean canCreate, Circle circle, List owned, QzConfig conf) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "circle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owned, "owned");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conf, "conf");
        this.mode = mode;
        this.qid = qid;
        this.canCreate = canCreate;
        this.circle = circle;
        this.owned = owned;
        this.conf = conf;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QzOwner)) {
            return false;
        }
        QzOwner other = (QzOwner) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mode, other.mode)) {
            return false;
        }
        if (this.qid != other.qid) {
            return false;
        }
        if (this.canCreate != other.canCreate) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.circle, other.circle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.owned, other.owned)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conf, other.conf)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with mode's hash times 31 and passes qid and canCreate to the w_2 helpers.
        // circle's hash is then added and multiplied by 31, owned is passed on, and conf's hash is
        // added last. Reordering these steps changes every hash value.
        int result = this.mode.hashCode() * 31;
        result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.qid, result, 31), 31, this.canCreate);
        result = (this.circle.hashCode() + result) * 31;
        result = androidx.emoji2.text.w_2.f(this.owned, result, 31);
        return this.conf.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "QzOwner(mode=" + this.mode + ", qid=" + this.qid + ", canCreate=" + this.canCreate + ", circle=" + this.circle + ", owned=" + this.owned + ", conf=" + this.conf + ")";
    }
}

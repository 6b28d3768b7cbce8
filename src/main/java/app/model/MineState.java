/*
 * Immutable aggregate of one SqConf, one SqVip, two SqLimit values, one SqAuth, one SqRef and four
 * lists: bound and adds of SqCard, qhRows of TransferRow, and applies of SqApplyRow. The
 * constructor rejects null for each of its ten arguments, so equals, hashCode and toString can use
 * every field without checks. A shared EmojiDeleter is also exposed as DEFAULT_INSTANCE.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;

public final class MineState {
    /**
     * Created once when the class is initialised and shared by all callers; nothing in MineState
     * itself reads it.
     */
    public static final EmojiDeleter DEFAULT_INSTANCE = new EmojiDeleter();
    public final SqConf conf;
    public final SqVip vip;
    public final SqLimit binding;
    public final SqLimit qhBinding;
    public final SqAuth auth;
    public final SqRef current;
    public final List<SqCard> bound;
    public final List<TransferRow> qhRows;
    public final List<SqCard> adds;
    public final List<SqApplyRow> applies;

    /**
     * Parameter names differ from the fields: bind is stored in binding and qh in qhBinding. The
     * null-check messages use the parameter names, so an error saying "qh" refers to qhBinding.
     */
    public MineState(SqConf conf, SqVip vip, SqLimit bind, SqLimit qh, SqAuth auth, SqRef current, List bound, List qhRows, List adds, List applies) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conf, "conf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vip, "vip");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bind, "bind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qh, "qh");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auth, "auth");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "current");
        // The lists are checked for null but stored without copying, and their elements are not
        // checked. Later changes made through the caller's references alter this state's equality
        // and hash.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bound, "bound");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qhRows, "qhRows");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adds, "adds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applies, "applies");
        this.conf = conf;
        this.vip = vip;
        this.binding = bind;
        this.qhBinding = qh;
        this.auth = auth;
        this.current = current;
        this.bound = bound;
        this.qhRows = qhRows;
        this.adds = adds;
        this.applies = applies;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineState)) {
            return false;
        }
        MineState mineState = (MineState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conf, mineState.conf)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vip, mineState.vip)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.binding, mineState.binding)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.qhBinding, mineState.qhBinding)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.auth, mineState.auth)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.current, mineState.current)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bound, mineState.bound)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.qhRows, mineState.qhRows)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adds, mineState.adds)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.applies, mineState.applies);
    }

    @Override
    public final int hashCode() {
        // The six object fields are folded by hand as h * 31 + next. For example, with a conf hash
        // of 1 and a vip hash of 2, the inner term is 2 + 1 * 31 = 33; it is then multiplied by 31
        // before binding's hash is added, and the four lists follow through helper calls.
        return this.applies.hashCode() + w_2.f(this.adds, w_2.f(this.qhRows, w_2.f(this.bound, (this.current.hashCode() + ((this.auth.hashCode() + ((this.qhBinding.hashCode() + ((this.binding.hashCode() + ((this.vip.hashCode() + (this.conf.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output starts "SqMine(" and labels binding as "bind" and qhBinding as "qh", matching
        // the constructor parameters rather than the field names.
        StringBuilder sb = new StringBuilder("SqMine(conf=");
        sb.append(this.conf);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", bind=");
        sb.append(this.binding);
        sb.append(", qh=");
        sb.append(this.qhBinding);
        sb.append(", auth=");
        sb.append(this.auth);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", bound=");
        sb.append(this.bound);
        sb.append(", qhRows=");
        sb.append(this.qhRows);
        sb.append(", adds=");
        sb.append(this.adds);
        sb.append(", applies=");
        return UiHelper.appendListAndString(sb, this.applies, ")");
    }
}

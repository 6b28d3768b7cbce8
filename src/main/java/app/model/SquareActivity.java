/*
 * Immutable record of a square activity: ids, bound and current flags, a left count, a kind
 * string, a status code and a tip. equals and hashCode cover all eight fields. A shared
 * EmojiDeleter is held as the EMPTY constant.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SquareActivity {
    /**
     * One EmojiDeleter created when this class loads and shared through SquareActivity.EMPTY.
     */
    public static final EmojiDeleter EMPTY = new EmojiDeleter();

    public final int sq;
    public final int id;
    public final boolean bound;
    public final boolean current;
    public final int left;
    @NotNull public final String kind;
    public final int status;
    @NotNull public final String tip;

    /**
     * The parameter order (bound, sq, id, left, status, current, kind, tip) differs from the field
     * order. Four int parameters sit side by side, so swapping two of them compiles silently.
     * Neither string is null-checked, but hashCode dereferences tip.
     */
    public SquareActivity(boolean bound, int sq, int id, int left, int status, boolean current, @NotNull String kind, @NotNull String tip) {
        this.sq = sq;
        this.id = id;
        this.bound = bound;
        this.current = current;
        this.left = left;
        this.kind = kind;
        this.status = status;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SquareActivity)) {
            return false;
        }
        SquareActivity sqAct = (SquareActivity) obj;
        // Every primitive is compared with ==; kind and tip go through Intrinsics.areEqual.
        return this.sq == sqAct.sq && this.id == sqAct.id && this.bound == sqAct.bound && this.current == sqAct.current && this.left == sqAct.left && Intrinsics.areEqual(this.kind, sqAct.kind) && this.status == sqAct.status && Intrinsics.areEqual(this.tip, sqAct.tip);
    }

    @Override
    public final int hashCode() {
        // sq seeds the hash as Integer.hashCode(sq) * 31; id, bound, current, left, kind and
        // status are folded in that order, and tip's hash is added last.
        return this.tip.hashCode() + w_2.b(this.status, w_2.c(w_2.b(this.left, w_2.d(w_2.d(w_2.b(this.id, Integer.hashCode(this.sq) * 31, 31), 31, this.bound), 31, this.current), 31), 31, this.kind), 31);
    }

    @Override
    public final String toString() {
        // Printed under the tag SqAct with the fields in declaration order.
        StringBuilder sb = new StringBuilder("SqAct(sq=");
        sb.append(this.sq);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", bound=");
        sb.append(this.bound);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", tip=");
        return w_2.m(sb, this.tip, ")");
    }
}

/*
 * Holds an immutable quota record of a has flag, a rank string and the three ints fabushu, yifabu
 * and left, with equality and hashing over all five fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ZpQuota {
    public final boolean has;
    public final String rank;
    public final int fabushu;
    public final int yifabu;
    public final int left;

    /**
     * Parameters come in the order fabushu, yifabu, left, rank, has, which differs from the field
     * order, so positional calls must follow this list; only rank is null-checked.
     */
    public ZpQuota(int fabushu, int yifabu, int left, String rank, boolean has) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.has = has;
        this.rank = rank;
        this.fabushu = fabushu;
        this.yifabu = yifabu;
        this.left = left;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZpQuota)) {
            return false;
        }
        ZpQuota that = (ZpQuota) other;
        if (this.has != that.has) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, that.rank)) {
            return false;
        }
        if (this.fabushu != that.fabushu) {
            return false;
        }
        if (this.yifabu != that.yifabu) {
            return false;
        }
        if (this.left != that.left) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // has seeds the chain as 1231 × 31 = 38161 when true or 1237 × 31 = 38347 when false, and
        // rank, fabushu and yifabu then follow with 31 each.
        int hashRank = w_2.c(Boolean.hashCode(this.has) * 31, 31, this.rank);
        int hashFabushu = w_2.b(this.fabushu, hashRank, 31);
        int hashYifabu = w_2.b(this.yifabu, hashFabushu, 31);
        // left's hash is the int itself and is added last without a further multiply.
        return Integer.hashCode(this.left) + hashYifabu;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZpQuota(");
        builder.append("has=");
        builder.append(this.has);
        builder.append(", ");
        builder.append("rank=");
        builder.append(this.rank);
        builder.append(", ");
        builder.append("fabushu=");
        builder.append(this.fabushu);
        builder.append(", ");
        builder.append("yifabu=");
        builder.append(this.yifabu);
        builder.append(", ");
        builder.append("left=");
        builder.append(this.left);
        builder.append(")");
        return builder.toString();
    }
}

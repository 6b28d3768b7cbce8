/*
 * Describes a quota as an immutable value of three counts, an unlimited flag and two non-null
 * strings, with a zeroed default.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SqQuota {
    public final int num;
    public final int used;
    public final int left;
    public final boolean unlimited;
    public final String label;
    public final String tip;

    /**
     * By default all counts are 0, both strings are empty and unlimited is false; this value is
     * equal to any other instance built the same way.
     */
    public SqQuota() {
        this(0, 0, 0, "", "", false);
    }

    /**
     * unlimited is the last parameter but the fourth field. left is taken as given, not computed
     * from num and used, so num 10, used 3, left 0 is stored as is.
     */
    public SqQuota(int num, int used, int left, String label, String tip, boolean unlimited) {
        // A null label or tip throws here, so every instance holds non-null strings and hashCode
        // can dereference them.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(tip, "tip");

        this.num = num;
        this.used = used;
        this.left = left;
        this.unlimited = unlimited;
        this.label = label;
        this.tip = tip;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SqQuota)) return false;
        SqQuota that = (SqQuota) other;
        return this.num == that.num
                && this.used == that.used
                && this.left == that.left
                && this.unlimited == that.unlimited
                && Intrinsics.areEqual(this.label, that.label)
                && Intrinsics.areEqual(this.tip, that.tip);
    }

    @Override
    public int hashCode() {
        int result = num;
        result = 31 * result + used;
        result = 31 * result + left;
        result = 31 * result + Boolean.hashCode(unlimited);
        result = 31 * result + label.hashCode();
        result = 31 * result + tip.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SqQuota(num=" + num + ", used=" + used + ", left=" + left
                + ", unlimited=" + unlimited + ", label=" + label + ", tip=" + tip + ")";
    }
}

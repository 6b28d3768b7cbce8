/*
 * Immutable record of an id, a name, a logo string and a double income, with value-based equality
 * over all four.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class QzOwned {
    public final double income;
    public final String logo;
    public final String name;
    public final int qid;

    /**
     * Parameter order qid, name, logo, income differs from the field declaration order; nothing is
     * null-checked.
     */
    public QzOwned(int qid, String name, String logo, double income) {
        this.qid = qid;
        this.name = name;
        this.logo = logo;
        this.income = income;
    }

    public String toString() {
        return "QzOwned(qid=" + this.qid + ", name=" + this.name + ", logo=" + this.logo + ", income=" + this.income + ")";
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.qid) * 31) + this.name.hashCode()) * 31) + this.logo.hashCode()) * 31) + Double.hashCode(this.income);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzOwned)) {
            return false;
        }
        QzOwned qzOwned = (QzOwned) obj;
        // Double.compare rather than == makes NaN equal to NaN and separates 0.0 from -0.0, which
        // keeps equals consistent with the Double.hashCode used above.
        return this.qid == qzOwned.qid && Intrinsics.areEqual(this.name, qzOwned.name) && Intrinsics.areEqual(this.logo, qzOwned.logo) && Double.compare(this.income, qzOwned.income) == 0;
    }
}

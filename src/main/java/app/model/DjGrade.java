/*
 * Immutable grade holding a double price, an int fee and a label. Because price compares with
 * Double.compare, NaN equals NaN and 0.0 differs from -0.0.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjGrade {
    public final int fee;
    public final String label;
    public final double price;

    /**
     * Parameters arrive as price, fee, label, which differs from the order used by toString. label
     * is not null-checked, but hashCode calls label.hashCode().
     */
    public DjGrade(double price, int fee, String label) {
        this.label = label;
        this.fee = fee;
        this.price = price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjGrade)) {
            return false;
        }
        DjGrade djGrade = (DjGrade) obj;
        if (!Intrinsics.areEqual(this.label, djGrade.label) || this.fee != djGrade.fee || Double.compare(this.price, djGrade.price) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with label's hash times 31, folds in fee, then adds price's hash.
        return Double.hashCode(this.price) + w_2.b(this.fee, this.label.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DjGrade(label=" + this.label + ", fee=" + this.fee + ", price=" + this.price + ")";
    }
}

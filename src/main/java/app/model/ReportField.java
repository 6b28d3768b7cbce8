/*
 * Immutable report field with a key, a label and a required flag, compared and hashed by all three
 * values.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 举报字段。 */
public final class ReportField {
    public final String key, label;
    public final boolean required;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ReportField) {
            if (Intrinsics.areEqual(this.key, ((ReportField)o).key) && Intrinsics.areEqual(this.label, ((ReportField)o).label) && this.required == ((ReportField)o).required) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // key.hashCode() is called directly, so key must be non-null to hash. label is passed to
        // w_2, and required is added last.
        return Boolean.hashCode(this.required) + w_2.c(this.key.hashCode() * 31, 31, this.label);
    }
    
    /**
     * Stores the arguments as given, with no null checks on key or label.
     */
    public ReportField(final String key, final String label, final boolean required) {
        this.key = key;
        this.label = label;
        this.required = required;
    }
    
    @Override
    public final String toString() {
        return w_2.n(new StringBuilder("ReportField(key=").append(this.key).append(", label=").append(this.label).append(", required="), this.required, ")");
    }
}

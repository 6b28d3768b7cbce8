/*
 * Immutable value holding an on flag, a label and a log flag, with equals, hashCode and toString
 * over all three. Equality compares on, label and log, and label goes through Intrinsics.areEqual,
 * which treats two nulls as equal.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/** 广告配置。 */
public final class AdCfg {
    public final boolean on, log;
    public final String label;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AdCfg) {
            if (this.on == ((AdCfg)o).on && Intrinsics.areEqual(this.label, ((AdCfg)o).label) && this.log == ((AdCfg)o).log) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // log is added last to the w_2 result built from on and label, so all three fields that
        // equals compares also feed the hash.
        return Boolean.hashCode(this.log) + w_2.c(Boolean.hashCode(this.on) * 31, 31, this.label);
    }
    
    /**
     * label goes through Intrinsics.checkNotNullParameter before assignment. The two flags are primitives and have no null
     * case.
     */
    public AdCfg(final boolean on, final String label, final boolean log) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.on = on;
        this.label = label;
        this.log = log;
    }
    
    @Override
    public final String toString() {
        return w_2.n(new StringBuilder("AdCfg(on=").append(this.on).append(", label=").append(this.label).append(", log="), this.log, ")");
    }
}

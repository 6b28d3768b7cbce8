/*
 * Immutable pair of a label and a time string with value equality; neither is null-checked on
 * construction.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PtStep {

    public final String label;

    public final String time;

    public PtStep(String label, String time) {
        this.label = label;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtStep)) {
            return false;
        }
        PtStep ptStep = (PtStep) obj;
        // Both fields must match; Intrinsics.areEqual lets two null labels or two null times
        // compare equal.
        if (!Intrinsics.areEqual(this.label, ptStep.label) || !Intrinsics.areEqual(this.time, ptStep.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: label "a" (hash 97) and time "b" (hash 98) give 97*31+98 = 3105. A null in
        // either field throws NullPointerException.
        return this.time.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("PtStep(label=").append(this.label).append(", time="), this.time, ")");
    }
}

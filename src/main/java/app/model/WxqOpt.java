/*
 * Immutable pair of strings v and label with value equality; neither is null-checked.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class WxqOpt {

    public final String v;

    public final String label;

    public WxqOpt(String v, String label) {
        this.v = v;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WxqOpt)) {
            return false;
        }
        WxqOpt wxqOpt = (WxqOpt) obj;
        // Both fields must match; nulls compare equal through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.v, wxqOpt.v) || !Intrinsics.areEqual(this.label, wxqOpt.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: v "x" (hash 120) and label "y" (hash 121) give 120*31+121 = 3841. A null in
        // either field throws NullPointerException.
        return this.label.hashCode() + (this.v.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("WxqOpt(v=").append(this.v).append(", label="), this.label, ")");
    }
}

/*
 * Holds a value paired with a display label, and gives the pair value equality, a matching hash
 * and a readable text form.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BaOption {
    public final String value;
    public final String label;

    public BaOption(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaOption)) return false;
        BaOption that = (BaOption) other;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on them directly while
        // equals accepts nulls. The label's hash is added last, outside the multiplication by 31.
        int acc = value.hashCode() * 31;
        return label.hashCode() + acc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BaOption(value=").append(value).append(", label=");
        return HashUtils.closeWithString(builder, label, ")");
    }
}

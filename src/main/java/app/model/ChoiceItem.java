/*
 * Pairs a required value string with an optional display label; the constructor checks only value
 * for null, and equality and hashing cover both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择项（value/label 对）。
 */
public final class ChoiceItem {

    /** 值 */
    public final String value;

    /** 显示文本 */
    public final String label;

    public ChoiceItem(String v, String label) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.value = v;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChoiceItem)) {
            return false;
        }
        ChoiceItem that = (ChoiceItem) other;
        return Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.label, that.label);
    }

    @Override
    public int hashCode() {
        // A null label adds 0, so value "a" with no label hashes to "a".hashCode() * 31.
        return (value.hashCode() * 31) + (label == null ? 0 : label.hashCode());
    }

    @Override
    public String toString() {
        // The log text uses the prefix and key shown here rather than the class and field names.
        return "JyOpt(v=" + value + ", label=" + label + ")";
    }
}

/*
 * Holds one label and value text pair for a summary row. Equality and hashing use both strings, so
 * two rows with the same text can stand in for each other in sets and map keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 汇总页的一条展示行：标签 + 值。
 */
public final class BaSummary {

    /** 标签 */
    public final String label;

    /** 值 */
    public final String value;

    /**
     * @param label 标签
     * @param value 值
     */
    public BaSummary(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaSummary)) {
            return false;
        }
        BaSummary that = (BaSummary) other;
        return Intrinsics.areEqual(label, that.label)
                && Intrinsics.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as label hash * 31 + value hash, so swapping label and value
        // usually gives a different hash.
        return label.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "BaSummary(label=" + label + ", value=" + value + ")";
    }
}

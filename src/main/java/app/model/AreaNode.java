/*
 * Immutable record for one area entry: a numeric value, a display label, a level and a leaf flag.
 * equals, hashCode and toString each use all four fields, so two nodes match only when every field
 * matches.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AreaNode {
    public final int value;
    @NotNull
    public final String label;
    public final int level;
    public final boolean leaf;

    /**
     * The parameter order (value, level, label, leaf) differs from the field order, so a call with
     * two ints must put value before level. label is stored without a null check, although equals
     * and hashCode both read it.
     */
    public AreaNode(int value, int level, @NotNull String label, boolean leaf) {
        this.value = value;
        this.label = label;
        this.level = level;
        this.leaf = leaf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AreaNode)) {
            return false;
        }
        AreaNode djArea = (AreaNode) obj;
        // Intrinsics.areEqual compares the labels with equals, and the ints and flags are compared
        // with ==. The result is true only if all four fields match.
        return this.value == djArea.value && Intrinsics.areEqual(this.label, djArea.label) && this.level == djArea.level && this.leaf == djArea.leaf;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same four fields that equals compares, so equal nodes always
        // get equal hashes.
        return Boolean.hashCode(this.leaf) + w_2.b(this.level, w_2.c(Integer.hashCode(this.value) * 31, 31, this.label), 31);
    }

    @Override
    public final String toString() {
        // The text starts with the tag DjArea and prints value under the key v, so log lines for
        // this type read DjArea(v=..., label=..., level=..., leaf=...).
        StringBuilder sb = new StringBuilder("DjArea(v=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", leaf=");
        return w_2.n(sb, this.leaf, ")");
    }
}

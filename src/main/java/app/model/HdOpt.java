/*
 * Models a selectable option with a value, label and icon, nested child options and an enabled
 * flag, so options can form a tree through subItems. The two-argument constructor builds an
 * enabled leaf with no icon. getKey and getChildren expose value and subItems under other names.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdOpt {
    public final boolean enabled;
    public final String icon;
    public final String label;
    /**
     * Each child is itself an HdOpt, so equals recurses through the whole subtree via List.equals.
     */
    public final List<HdOpt> subItems;
    public final String value;

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", sub=");
        sb.append(this.subItems);
        sb.append(", enabled=");
        return w_2.n(sb, this.enabled, ")");
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + w_2.f(this.subItems, w_2.c(w_2.c(this.value.hashCode() * 31, 31, this.label), 31, this.icon), 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HdOpt)) {
            return false;
        }
        HdOpt other2 = (HdOpt) other;
        if (!Intrinsics.areEqual(this.value, other2.value) || !Intrinsics.areEqual(this.label, other2.label) || !Intrinsics.areEqual(this.icon, other2.icon) || !Intrinsics.areEqual(this.subItems, other2.subItems) || this.enabled != other2.enabled) {
            return false;
        }
        return true;
    }

    /* value and subItems under the names ActivityListFragment reads. */
    public final String getKey() {
        return this.value;
    }

    public final List<HdOpt> getChildren() {
        return this.subItems;
    }

    public HdOpt(String value, String label) {
        // The defaults are icon "", no children through EmptyList.INSTANCE, and enabled true.
        this(value, label, "", EmptyList.INSTANCE, true);
    }

    /**
     * All four reference arguments must be non-null. subItems is stored as given, so an empty
     * list, not null, marks a leaf.
     */
    public HdOpt(String value, String label, String icon, List<HdOpt> subItems, boolean enabled) {
        // A null value is reported under the name "v", not "value".
        Intrinsics.checkNotNullParameter(value, "v");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(subItems, "sub");
        this.value = value;
        this.label = label;
        this.icon = icon;
        this.subItems = subItems;
        this.enabled = enabled;
    }
}

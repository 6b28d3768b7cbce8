/*
 * Immutable category value holding an int version, a label and a list of sub entries; equals,
 * hashCode and toString read all three fields in that order.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EsCategory {
    public final int version;
    public final String label;
    public final List subItems;

    /**
     * label and subItems are null-checked, the list under the name "sub"; the list reference is
     * stored as given, with no copy made here.
     */
    public EsCategory(int version, String label, List subItems) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(subItems, "sub");
        this.version = version;
        this.label = label;
        this.subItems = subItems;
    }

    public final String toString() {
        // The builder text up to "sub=" is handed to UiHelper.appendListAndString together with
        // the list and the closing ")".
        return UiHelper.appendListAndString(new StringBuilder("EsCat(v=").append(this.version).append(", label=")
                .append(this.label).append(", sub="), this.subItems, ")");
    }

    public final int hashCode() {
        // Starts from Integer.hashCode(version)*31, folds in label through the w_2 helper with 31,
        // and then adds subItems.hashCode().
        int i = androidx.emoji2.text.w_2.c(Integer.hashCode(this.version) * 31, 31, this.label);
        return this.subItems.hashCode() + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsCategory)) {
            return false;
        }
        EsCategory esCategory = (EsCategory) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.version != esCategory.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, esCategory.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.subItems, esCategory.subItems);
    }
}

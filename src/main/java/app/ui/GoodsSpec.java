/*
 * Holds one product spec, a name and its option list, compared by value, so two specs with the
 * same name and equal option lists are equal.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsSpec {
    public final String name;
    public final List<GoodsOption> options;

    public GoodsSpec(String str, ArrayList arrayList) {
        this.name = str;
        this.options = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsSpec)) {
            return false;
        }
        GoodsSpec scGoodsSpec = (GoodsSpec) obj;
        return Intrinsics.areEqual(this.name, scGoodsSpec.name) && Intrinsics.areEqual(this.options, scGoodsSpec.options);
    }

    public final int hashCode() {
        // Computes 31 × the name hash plus the options hash; both fields must be non-null here, or
        // hashCode throws NullPointerException.
        return this.options.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ScGoodsSpec(name=" + this.name + ", options=" + this.options + ")";
    }
}

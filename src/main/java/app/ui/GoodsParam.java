/*
 * Value pair of a parameter name and its value, compared by both fields.
 */
package app.ui;

public final class GoodsParam {
    public final String name;
    public final String value;

    public GoodsParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsParam)) {
            return false;
        }
        GoodsParam goodsParam = (GoodsParam) obj;
        // Two params are equal only when both name and value match; areEqual also treats two nulls
        // as equal.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, goodsParam.name)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.value, goodsParam.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times name's hash plus value's, consistent with equals; both
        // fields must be non-null here.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScGoodsParam(name=");
        sb.append(this.name);
        sb.append(", value=");
        return androidx.emoji2.text.w_2.m(sb, this.value, ")");
    }
}

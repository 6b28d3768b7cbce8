/*
 * Immutable id and name pair with value equality, so two instances with equal ids and equal names
 * compare equal and hash alike.
 */
package app.ui;

public final class GoodsOption {
    public final String id;
    public final String name;

    public GoodsOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsOption)) {
            return false;
        }
        GoodsOption goodsOption = (GoodsOption) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, goodsOption.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, goodsOption.name);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the name hash. For example, id "a" (97) and name
        // "b" (98) give 31*97+98 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("ScGoodsOption(id=").append(this.id).append(", name="),
                this.name, ")");
    }
}

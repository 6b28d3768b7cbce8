/*
 * Value type holding one SKU's id, path, price and stock. Its equals, hashCode and toString all
 * use all four fields.
 */
package app.ui;

public final class ScGoodsSku {
    public final String id;
    public final String path;
    public final String price;
    public final int stock;

    /**
     * Stock comes first among the constructor arguments, followed by id, path and price. This
     * order differs from the field order and the toString order.
     */
    public ScGoodsSku(int i, String str, String str2, String str3) {
        this.id = str;
        this.path = str2;
        this.price = str3;
        this.stock = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScGoodsSku)) {
            return false;
        }
        ScGoodsSku other = (ScGoodsSku) obj;
        String str = other.id;
        // The strings compare with null-tolerant equality and stock compares with ==. Two
        // instances are equal only when all four fields match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, str)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        return this.stock == other.stock;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id's hash, path and price pass with 31 through w_2.c, and stock's hash is added last.
        // Only the fields compared by equals feed the hash.
        return Integer.hashCode(this.stock) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.id.hashCode() * 31, 31, this.path), 31, this.price);
    }

    @Override // java.lang.Object
    public final String toString() {
        return androidx.emoji2.text.w_2.l(new StringBuilder("ScGoodsSku(id=").append(this.id).append(", path=").append(this.path)
                .append(", price=").append(this.price).append(", stock="), this.stock, ")");
    }
}

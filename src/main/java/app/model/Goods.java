/*
 * Holds one goods entry as an immutable value whose equality, hash and text form cover all eight
 * of its fields.
 */
package app.model;

public final class Goods {
    public final int amount;
    public final int goodsId;
    public final DiyLink link;
    public final String name;
    public final double price1;
    public final String price2;
    public final String store;
    public final String image;

    /**
     * Only link is checked, and a null link throws. name, image, price2 and store may be null, and
     * equals still handles them because Intrinsics.areEqual treats two nulls as equal. price1 is a
     * double while price2 is a String.
     */
    public Goods(int goodsId, String name, String image, double price1, String price2, int amount, String store, DiyLink link) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        this.goodsId = goodsId;
        this.name = name;
        this.image = image;
        this.price1 = price1;
        this.price2 = price2;
        this.amount = amount;
        this.store = store;
        this.link = link;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Goods)) {
            return false;
        }
        Goods other = (Goods) obj;
        return this.goodsId == other.goodsId && kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.image, other.image) && Double.compare(this.price1, other.price1) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.price2, other.price2) && this.amount == other.amount && kotlin.jvm.internal.Intrinsics.areEqual(this.store, other.store) && kotlin.jvm.internal.Intrinsics.areEqual(this.link, other.link);
    }

    public int hashCode() {
        // link contributes its own hashCode directly, relying on the constructor's null check; the
        // other fields are passed in constructor order with 31 at each step.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.amount, androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.price1, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.goodsId) * 31, 31, this.name), 31, this.image), 31), 31, this.price2), 31), 31, this.store);
    }

    public String toString() {
        // Labels goodsId as id and starts the text with the prefix given in the builder.
        return UiHelper.appendLinkAndString(new StringBuilder("KjGoods(id=").append(this.goodsId).append(", name=").append(this.name).append(", image=").append(this.image).append(", price1=").append(this.price1).append(", price2=").append(this.price2).append(", amount=").append(this.amount).append(", store=").append(this.store).append(", link="), this.link, ")");
    }
}

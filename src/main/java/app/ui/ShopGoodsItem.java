/*
 * An immutable holder for a shop record of eight fields, with value-based equality, a hash built
 * from the same fields, and a labelled string form. Only the link is required to be non-null. The
 * other seven fields may be null, and equals compares them in a null-aware way.
 */
package app.ui;

import app.model.DiyLink;
import app.model.UiHelper;

/** 商圈商品店铺 */
public final class ShopGoodsItem {
    public final int shopId;
    public final String shopName;
    public final String logoUrl;
    public final String address;
    public final String phone;
    public final String shopUrl;
    public final String actionType;
    public final DiyLink targetLink;

    /**
     * Only link goes through Intrinsics.checkNotNullParameter. The other values are stored exactly as passed in.
     */
    public ShopGoodsItem(int id, String name, String logo, String addr, String tel, String url, String action, DiyLink link) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        this.shopId = id;
        this.shopName = name;
        this.logoUrl = logo;
        this.address = addr;
        this.phone = tel;
        this.shopUrl = url;
        this.actionType = action;
        this.targetLink = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ShopGoodsItem)) {
            return false;
        }
        ShopGoodsItem other = (ShopGoodsItem) obj;
        // All eight fields take part. shopId is compared by value, the rest through Intrinsics.areEqual.
        return this.shopId == other.shopId && kotlin.jvm.internal.Intrinsics.areEqual(this.shopName, other.shopName) && kotlin.jvm.internal.Intrinsics.areEqual(this.logoUrl, other.logoUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, other.address) && kotlin.jvm.internal.Intrinsics.areEqual(this.phone, other.phone) && kotlin.jvm.internal.Intrinsics.areEqual(this.shopUrl, other.shopUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.actionType, other.actionType) && kotlin.jvm.internal.Intrinsics.areEqual(this.targetLink, other.targetLink);
    }

    @Override
    public final int hashCode() {
        // Starts from shopId's hash times 31 and folds the six strings, in declaration order,
        // through w_2.c with 31 each time. It then adds targetLink's hash. targetLink was
        // null-checked in the constructor, so that call never has a null receiver.
        return this.targetLink.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.shopId) * 31, 31, this.shopName), 31, this.logoUrl), 31, this.address), 31, this.phone), 31, this.shopUrl), 31, this.actionType);
    }

    @Override
    public final String toString() {
        // The text uses the short labels id, name, logo, addr, tel, url, action and link rather
        // than the field names. The closing ")" goes in through appendLinkAndString together with
        // the link.
        StringBuilder sb = new StringBuilder("ScGoodsShop(id=");
        sb.append(this.shopId);
        sb.append(", name=");
        sb.append(this.shopName);
        sb.append(", logo=");
        sb.append(this.logoUrl);
        sb.append(", addr=");
        sb.append(this.address);
        sb.append(", tel=");
        sb.append(this.phone);
        sb.append(", url=");
        sb.append(this.shopUrl);
        sb.append(", action=");
        sb.append(this.actionType);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.targetLink, ")");
    }
}

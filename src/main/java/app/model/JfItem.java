/*
 * Immutable value for one points-shop item: id, title, logo, price text, the points cost, a
 * struck-through market price, the stock and the DiyLink it opens. equals compares all eight
 * fields. hashCode starts from id, passes the other fields in declaration order and adds link's
 * hash last. toString lists the fields in the same order.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;

public final class JfItem {
    public final int id; // 商品 ID
    public final String title;
    public final String logo;
    public final String price;
    public final int integral; // 要花的积分
    public final String marketPrice; // 划线价
    public final int stock; // 库存
    @NonNull
    public final DiyLink link;

    public JfItem(int id, String title, String logo, String price,
                  int integral, String marketPrice, int stock, @NonNull DiyLink link) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.price = price;
        this.integral = integral;
        this.marketPrice = marketPrice;
        this.stock = stock;
        this.link = link;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JfItem)) {
            return false;
        }
        JfItem other = (JfItem) o;
        // The string fields go through Objects.equals, so two items whose titles are both null
        // still compare equal.
        return id == other.id
                && Objects.equals(title, other.title)
                && Objects.equals(logo, other.logo)
                && Objects.equals(price, other.price)
                && integral == other.integral
                && Objects.equals(marketPrice, other.marketPrice)
                && stock == other.stock
                && Objects.equals(link, other.link);
    }

    @Override
    public final int hashCode() {
        int result = w_2.c(w_2.c(w_2.c(Integer.hashCode(id) * 31, 31, title), 31, logo), 31, price);
        result = w_2.c(w_2.b(integral, result, 31), 31, marketPrice);
        result = w_2.b(stock, result, 31);
        return link.hashCode() + result;
    }

    @Override
    public final String toString() {
        return DataSupport.closeWith(new StringBuilder("JfItem(id=").append(id).append(", title=").append(title)
                .append(", logo=").append(logo).append(", price=").append(price).append(", integral=").append(integral)
                .append(", marketPrice=").append(marketPrice).append(", stock=").append(stock)
                .append(", link="), link, ")");
    }
}

/*
 * Holds one order's detail: id, title and price strings, numeric type and status each paired with
 * a display text, a paid flag, the creation time as an int and as a date string, lid, an item,
 * canPay and canRefund flags and a web address. Values are stored as given and compared field by
 * field. The static helper is one PageParser created when the class loads and shared by all
 * instances.
 */
package app.model;

import java.util.Objects;

public final class OrderDetail2 {
    public static final PageParser helper = new PageParser();
    public final String orderId;
    public final String title, price;
    public final int type;
    public final String typeText;
    public final boolean paid;
    public final int status;
    public final String statusText;
    public final int addTime;
    public final String date;
    public final int lid;
    public final OrderItem item;
    public final boolean canPay, canRefund;
    public final String webUrl;

        /**
         * Parameters orderid and addtime land in orderId and addTime; otherwise arguments follow
         * field order. type and status are kept as ints beside typeText and statusText, with no
         * check that they agree.
         */
        public OrderDetail2(String orderid, String title, String price, int type, String typeText,
                            boolean paid, int status, String statusText, int addtime, String date,
                            int lid, OrderItem item, boolean canPay, boolean canRefund, String webUrl) {
            this.orderId = orderid; this.title = title; this.price = price; this.type = type;
            this.typeText = typeText; this.paid = paid; this.status = status; this.statusText = statusText;
            this.addTime = addtime; this.date = date; this.lid = lid; this.item = item;
            this.canPay = canPay; this.canRefund = canRefund; this.webUrl = webUrl;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderDetail2)) return false;
            OrderDetail2 x = (OrderDetail2) o;
            // Compares ints and booleans with == and object fields with Objects.equals, so a null
            // item or string equals only another null.
            return Objects.equals(orderId, x.orderId) && Objects.equals(title, x.title) && Objects.equals(price, x.price) && type == x.type
                && Objects.equals(typeText, x.typeText) && paid == x.paid && status == x.status && Objects.equals(statusText, x.statusText)
                && addTime == x.addTime && Objects.equals(date, x.date) && lid == x.lid && Objects.equals(item, x.item)
                && canPay == x.canPay && canRefund == x.canRefund && Objects.equals(webUrl, x.webUrl);
        }

        /**
         * Mixes fields in equals order as h*31 plus each hash; only item may be null (adding 0),
         * and every string must be non-null.
         */
        @Override public int hashCode() {
            int h = orderId.hashCode();
            h = h * 31 + title.hashCode();
            h = h * 31 + price.hashCode();
            h = h * 31 + Integer.hashCode(type);
            h = h * 31 + typeText.hashCode();
            h = h * 31 + Boolean.hashCode(paid);
            h = h * 31 + Integer.hashCode(status);
            h = h * 31 + statusText.hashCode();
            h = h * 31 + Integer.hashCode(addTime);
            h = h * 31 + date.hashCode();
            h = h * 31 + Integer.hashCode(lid);
            h = h * 31 + (item == null ? 0 : item.hashCode());
            h = h * 31 + Boolean.hashCode(canPay);
            h = h * 31 + Boolean.hashCode(canRefund);
            h = h * 31 + webUrl.hashCode();
            return h;
        }

        /**
         * Prints under DjOrderDetail with lowercase orderid and addtime keys, matching the
         * constructor parameters rather than the field names.
         */
        @Override public String toString() {
            return "DjOrderDetail(orderid=" + orderId + ", title=" + title + ", price=" + price
                + ", type=" + type + ", typeText=" + typeText + ", paid=" + paid
                + ", status=" + status + ", statusText=" + statusText + ", addtime=" + addTime
                + ", date=" + date + ", lid=" + lid + ", item=" + item
                + ", canPay=" + canPay + ", canRefund=" + canRefund + ", webUrl=" + webUrl + ")";
    }
}

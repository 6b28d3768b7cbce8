package app.model;

/**
 * One points-shop order as its detail screen shows it: the item (title, image, price and points,
 * quantity), what was paid, the payer, the receiver and the shipment. Prices are kept as the
 * server's text; the screen reads them with toDoubleOrNull.
 */
public final class OrderDetail {
    public final String orderNo;
    public final String orderTime;
    public final int itemId;
    public final String title;
    public final String productName;
    public final String imageUrl;
    public final String colorHex;
    public final String currency;
    public final String unit;
    public final String price;
    public final int points;
    public final int quantity;
    public final String payPrice;
    public final int payPoints;
    public final String payTime;
    public final String payAccount;
    public final String payAvatar;
    public final JfOrderAddr receiver;
    public final String remark;
    public final String courier;
    public final String trackingNo;
    /** The order's state as the site words it. */
    public final String statusText;

    // JfOrderActivity reads these under its own names.
    /** The exchange number. */
    public final String getCode() { return orderNo; }
    /** The points the exchange cost. */
    public final int getJfCost() { return payPoints; }
    public final String getStatusText() { return statusText; }

    public OrderDetail(String orderNo, String orderTime, int itemId, String title, String productName, String imageUrl, String colorHex, String currency, String unit, String price, int points, int quantity, String payPrice, int payPoints, String payTime, String payAccount, String payAvatar, JfOrderAddr receiver, String remark, String courier, String trackingNo, String statusText) {
        this.orderNo = orderNo;
        this.orderTime = orderTime;
        this.itemId = itemId;
        this.title = title;
        this.productName = productName;
        this.imageUrl = imageUrl;
        this.colorHex = colorHex;
        this.currency = currency;
        this.unit = unit;
        this.price = price;
        this.points = points;
        this.quantity = quantity;
        this.payPrice = payPrice;
        this.payPoints = payPoints;
        this.payTime = payTime;
        this.payAccount = payAccount;
        this.payAvatar = payAvatar;
        this.receiver = receiver;
        this.remark = remark;
        this.courier = courier;
        this.trackingNo = trackingNo;
        this.statusText = statusText;
    }
}

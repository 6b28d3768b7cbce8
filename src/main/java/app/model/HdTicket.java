/*
 * Carries one ticket's name, prices, stock, purchase limits and display settings as read-only
 * fields, and compares and hashes them by value. formatPayPrice turns the payable amount into
 * display text, choosing between the site's text and a formatted number, while getNote exposes the
 * stock text.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable ticket record with value equality over all nineteen fields. equals, hashCode and
 * toString list the fields in the same order, so a new field has to be added to all three.
 */
public final class HdTicket {
    public final int id;
    public final String name;
    public final String price;
    /**
     * Each price comes as the site's text plus a parsed double. equals and hashCode treat the text
     * and the number as separate fields, so two tickets with matching numbers but differently
     * written text are unequal.
     */
    public final double priceNum;
    public final String cardPrice;
    public final double cardPriceNum;
    public final String payPrice;
    public final double payNum;
    public final boolean isCard;
    public final int stock;
    public final String stockText;
    public final boolean needAudit;
    public final int minNum;
    public final int maxNum;
    public final int sold;
    public final boolean shown;
    public final int displayorder;
    /** The price before reduction, as a number and as the site writes it ("" when unset). */
    public final double originPrice;
    public final String originPriceText;

    /** The stock line shown under the ticket's name, as HdDetailActivity reads it. */
    public final String getNote() { return stockText; }

    /**
     * Arguments map one-to-one in declaration order and none is checked. A null payPrice is stored
     * as given and only fails later, in formatPayPrice.
     */
    public HdTicket(int id, String name, String price, double priceNum, String cardPrice, double cardPriceNum, String payPrice, double payNum, boolean isCard, int stock, String stockText, boolean needAudit, int minNum, int maxNum, int sold, boolean shown, int displayorder, double originPrice, String originPriceText) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.priceNum = priceNum;
        this.cardPrice = cardPrice;
        this.cardPriceNum = cardPriceNum;
        this.payPrice = payPrice;
        this.payNum = payNum;
        this.isCard = isCard;
        this.stock = stock;
        this.stockText = stockText;
        this.needAudit = needAudit;
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.sold = sold;
        this.shown = shown;
        this.displayorder = displayorder;
        this.originPrice = originPrice;
        this.originPriceText = originPriceText;
    }

    public final String formatPayPrice() {
        // Zero and negative amounts both return the free label. NaN fails this test and falls
        // through to the price branch.
        if (payNum <= 0) return "免费";
        String price = payPrice;
        // The site's payPrice text wins when it is present, so "12.50" gives ￥ joined with
        // "12.50". An empty payPrice falls back to formatting payNum instead. payPrice must be
        // non-null, or isEmpty throws.
        return UiHelper.concatStrings("￥", price.isEmpty() ? JsonModelParser.formatPrice(payNum) : price);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HdTicket)) return false;
        HdTicket that = (HdTicket) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(price, that.price)) return false;
        // Double.compare is used rather than ==, which makes NaN equal to itself and tells 0.0
        // apart from -0.0.
        if (Double.compare(priceNum, that.priceNum) != 0) return false;
        if (!Intrinsics.areEqual(cardPrice, that.cardPrice)) return false;
        if (Double.compare(cardPriceNum, that.cardPriceNum) != 0) return false;
        if (!Intrinsics.areEqual(payPrice, that.payPrice)) return false;
        if (Double.compare(payNum, that.payNum) != 0) return false;
        if (isCard != that.isCard) return false;
        if (stock != that.stock) return false;
        if (!Intrinsics.areEqual(stockText, that.stockText)) return false;
        if (needAudit != that.needAudit) return false;
        if (minNum != that.minNum) return false;
        if (maxNum != that.maxNum) return false;
        if (sold != that.sold) return false;
        if (shown != that.shown) return false;
        if (displayorder != that.displayorder) return false;
        if (Double.compare(originPrice, that.originPrice) != 0) return false;
        if (!Intrinsics.areEqual(originPriceText, that.originPriceText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The running total threads through one helper call per field, each given the multiplier
        // 31. Changing the order of the calls changes every hash value, even for equal tickets.
        int acc = HashUtils.hashWithString(HashUtils.hashWithString(Integer.hashCode(id) * 31, 31, name), 31, price);
        acc = HashUtils.hashWithString(UiHelper.hashDouble(priceNum, acc, 31), 31, cardPrice);
        acc = HashUtils.hashWithString(UiHelper.hashDouble(cardPriceNum, acc, 31), 31, payPrice);
        acc = HashUtils.hashWithBoolean(UiHelper.hashDouble(payNum, acc, 31), 31, isCard);
        acc = HashUtils.hashWithBoolean(HashUtils.hashWithString(HashUtils.hashWithInt(stock, acc, 31), 31, stockText), 31, needAudit);
        acc = HashUtils.hashWithInt(minNum, acc, 31);
        acc = HashUtils.hashWithInt(maxNum, acc, 31);
        acc = HashUtils.hashWithBoolean(HashUtils.hashWithInt(sold, acc, 31), 31, shown);
        acc = HashUtils.hashWithString(UiHelper.hashDouble(originPrice, acc, 31), 31, originPriceText);
        // displayorder is added to the finished chain rather than passed to a helper, so it enters
        // the hash with weight one.
        return Integer.hashCode(displayorder) + acc;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HdTicket(id=").append(id).append(", name=").append(name).append(", price=").append(price).append(", priceNum=").append(priceNum).append(", cardPrice=").append(cardPrice);
        builder.append(", cardPriceNum=").append(cardPriceNum).append(", payPrice=").append(payPrice).append(", payNum=").append(payNum).append(", isCard=").append(isCard).append(", stock=").append(stock).append(", stockText=").append(stockText);
        // The original-price pair is printed right after stockText, ahead of needAudit, so the log
        // text does not follow the declaration order.
        builder.append(", originPrice=").append(originPrice).append(", originPriceText=").append(originPriceText);
        builder.append(", needAudit=").append(needAudit).append(", minNum=").append(minNum).append(", maxNum=").append(maxNum).append(", sold=").append(sold).append(", shown=").append(shown).append(", displayorder=");
        return HashUtils.closeWithInt(builder, displayorder, ")");
    }
}

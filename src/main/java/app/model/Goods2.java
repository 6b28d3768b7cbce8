/*
 * Holds one goods listing as twenty-one values set once by the constructor, compared field by
 * field in equals and hashed in the same order. Prices, sales and group sales are kept as the
 * strings given, while id, sold, hot, groupNum and minNum are ints. Nothing here derives or checks
 * values; callers build it fully and read the public fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Goods2 {
    public final int id;
    public final String title, image, price, oldPrice, sales;
    /**
     * Typed as a raw List but filled from the constructor's ArrayList; equality follows
     * List.equals, so the same tags in a different order make two goods differ.
     */
    public final List tags;
    public final String badge, status, kind, free;
    public final DiyLink link;
    public final QgTimer timer;
    public final int sold;
    public final int hot;
    public final String single;
    public final int groupNum;
    public final String groupSales, btn;
    public final int minNum;
    public final String brief;

        /**
         * Arguments map one to one onto the fields in declaration order; the tags list is stored
         * as passed, so later changes to that list show through this object.
         */
        public Goods2(int id, String title, String image, String price, String oldPrice,
                      String sales, ArrayList tags, String badge, String status, String kind,
                      String free, DiyLink link, QgTimer timer, int sold, int hot, String single,
                      int groupNum, String groupSales, String btn, int minNum, String brief) {
            this.id = id; this.title = title; this.image = image; this.price = price;
            this.oldPrice = oldPrice; this.sales = sales; this.tags = tags; this.badge = badge;
            this.status = status; this.kind = kind; this.free = free; this.link = link;
            this.timer = timer; this.sold = sold; this.hot = hot; this.single = single;
            this.groupNum = groupNum; this.groupSales = groupSales; this.btn = btn;
            this.minNum = minNum; this.brief = brief;
        }

        /**
         * Ints compare with == and every object field through Objects.equals, which counts two
         * nulls as equal, so equal goods need all twenty-one values to match.
         */
        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Goods2)) return false;
            Goods2 o = (Goods2) other;
            return id == o.id && Objects.equals(title, o.title) && Objects.equals(image, o.image)
                && Objects.equals(price, o.price) && Objects.equals(oldPrice, o.oldPrice)
                && Objects.equals(sales, o.sales) && Objects.equals(tags, o.tags) && Objects.equals(badge, o.badge)
                && Objects.equals(status, o.status) && Objects.equals(kind, o.kind) && Objects.equals(free, o.free)
                && Objects.equals(link, o.link) && Objects.equals(timer, o.timer) && sold == o.sold && hot == o.hot
                && Objects.equals(single, o.single) && groupNum == o.groupNum && Objects.equals(groupSales, o.groupSales)
                && Objects.equals(btn, o.btn) && minNum == o.minNum && Objects.equals(brief, o.brief);
        }

        /**
         * Folds each field into h as h = 31*h + fieldHash in the equals order, starting from id;
         * for id 5 and a title hash of 100 the running value is 31*5+100 = 255. Every object field
         * except timer is dereferenced, so each must be non-null to hash.
         */
        @Override public int hashCode() {
            int h = Integer.hashCode(id);
            h = 31*h + title.hashCode();
            h = 31*h + image.hashCode();
            h = 31*h + price.hashCode();
            h = 31*h + oldPrice.hashCode();
            h = 31*h + sales.hashCode();
            h = 31*h + tags.hashCode();
            h = 31*h + badge.hashCode();
            h = 31*h + status.hashCode();
            h = 31*h + kind.hashCode();
            h = 31*h + free.hashCode();
            h = 31*h + link.hashCode();
            // timer alone may be null here and then contributes 0.
            h = 31*h + (timer == null ? 0 : timer.hashCode());
            h = 31*h + Integer.hashCode(sold);
            h = 31*h + Integer.hashCode(hot);
            h = 31*h + single.hashCode();
            h = 31*h + Integer.hashCode(groupNum);
            h = 31*h + groupSales.hashCode();
            h = 31*h + btn.hashCode();
            h = 31*h + Integer.hashCode(minNum);
            h = 31*h + brief.hashCode();
            return h;
        }

        /**
         * The label reads DiyGoods rather than the class name, so output shows that prefix.
         */
        @Override public String toString() {
            return "DiyGoods(id=" + this.id + ", title=" + this.title + ", image=" + this.image
                + ", price=" + this.price + ", oldPrice=" + this.oldPrice + ", sales=" + this.sales
                + ", tags=" + this.tags + ", badge=" + this.badge + ", status=" + this.status
                + ", kind=" + this.kind + ", free=" + this.free + ", link=" + this.link
                + ", timer=" + this.timer + ", sold=" + this.sold + ", hot=" + this.hot
                + ", single=" + this.single + ", groupNum=" + this.groupNum + ", groupSales=" + this.groupSales
                + ", btn=" + this.btn + ", minNum=" + this.minNum + ", brief=" + this.brief + ")";
    }
}

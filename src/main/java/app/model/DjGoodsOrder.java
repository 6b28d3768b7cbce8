/*
 * Holds one goods order as 21 final fields: int ids oid, gid, servicerId and dyId, a string
 * orderid, display strings such as title, price, statusText and timeText, four can* flags and
 * three URL strings. The constructor stores each argument as passed with no checks. equals,
 * hashCode and toString all walk the same fields in constructor-parameter order, so an order is a
 * plain value that compares by content.
 */
package app.model;

public final class DjGoodsOrder {
    /**
     * The four flags canRate, canPay, canFinish and canCancel are stored independently. Nothing
     * here ties them to status or to each other, so any combination can be built.
     */
    public final boolean canFinish;
    public final boolean canPay;
    public final String statusText;
    public final String orderlistUrl;
    public final String timeText;
    /**
     * status is an int and statusText a separate string. Neither is derived from the other, and
     * equals checks both.
     */
    public final int status;
    public final String webUrl;
    public final int servicerId;
    /**
     * orderid is a string kept beside the int oid, and equals needs both to match.
     */
    public final String orderid;
    public final int oid;
    public final String pathName;
    public final int dyId;
    public final String pic;
    public final String servicerName;
    public final String title;
    public final boolean canCancel;
    public final String rateUrl;
    public final int gid;
    public final boolean canRate;
    /**
     * price is text, so equals compares it character by character: "10" and "10.00" make two
     * unequal orders.
     */
    public final String price;
    public final int num;

    /**
     * Arguments map one to one onto fields in this order. Several neighbours share a type, such as
     * gid, servicerId and dyId, the four boolean flags, and webUrl, orderlistUrl and rateUrl. A
     * swapped argument among them compiles without complaint.
     */
    public DjGoodsOrder(
            int oid,
            String orderid,
            String title,
            String price,
            int num,
            String pic,
            int status,
            String statusText,
            String timeText,
            int gid,
            int servicerId,
            int dyId,
            String servicerName,
            String pathName,
            boolean canRate,
            boolean canPay,
            boolean canFinish,
            boolean canCancel,
            String webUrl,
            String orderlistUrl,
            String rateUrl) {
        // No argument is checked or copied here, so a null URL or title is stored as is and later
        // shows up in equals and toString.
        this.oid = oid;
        this.orderid = orderid;
        this.title = title;
        this.price = price;
        this.num = num;
        this.pic = pic;
        this.status = status;
        this.statusText = statusText;
        this.timeText = timeText;
        this.gid = gid;
        this.servicerId = servicerId;
        this.dyId = dyId;
        this.servicerName = servicerName;
        this.pathName = pathName;
        this.canRate = canRate;
        this.canPay = canPay;
        this.canFinish = canFinish;
        this.canCancel = canCancel;
        this.webUrl = webUrl;
        this.orderlistUrl = orderlistUrl;
        this.rateUrl = rateUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks run in constructor order and return false at the first differing field. Strings
        // use Intrinsics.areEqual, so null matches only null, while ints and booleans use ==.
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof DjGoodsOrder))
                return false;
            DjGoodsOrder other = (DjGoodsOrder)obj;
            int otherOid = other.oid;
            if(oid != otherOid)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(orderid, other.orderid))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(price, other.price))
                return false;
            if(num != other.num)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(pic, other.pic))
                return false;
            if(status != other.status)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(statusText, other.statusText))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(timeText, other.timeText))
                return false;
            if(gid != other.gid)
                return false;
            if(servicerId != other.servicerId)
                return false;
            if(dyId != other.dyId)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(servicerName, other.servicerName))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(pathName, other.pathName))
                return false;
            if(canRate != other.canRate)
                return false;
            if(canPay != other.canPay)
                return false;
            if(canFinish != other.canFinish)
                return false;
            if(canCancel != other.canCancel)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(webUrl, other.webUrl))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(orderlistUrl, other.orderlistUrl))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(rateUrl, other.rateUrl))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeded with Integer.hashCode(oid) times 31, which is oid*31, so oid 5 starts at 155.
        // Every later field except rateUrl passes through a w_2 helper with multiplier 31 in
        // constructor order. rateUrl's own hash is added last, so rateUrl must be non-null.
        return rateUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(dyId, androidx.emoji2.text.w_2.b(servicerId, androidx.emoji2.text.w_2.b(gid, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(status, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(num, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(oid) * 31, 31, orderid), 31, title), 31, price), 31), 31, pic), 31), 31, statusText), 31, timeText), 31), 31), 31), 31, servicerName), 31, pathName), 31, canRate), 31, canPay), 31, canFinish), 31, canCancel), 31, webUrl), 31, orderlistUrl);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in constructor order inside DjGoodsOrder(...). Booleans
        // print as true or false and a null string as null.
        StringBuilder stringbuilder = new StringBuilder("DjGoodsOrder(oid=");
        stringbuilder.append(oid);
        stringbuilder.append(", orderid=");
        stringbuilder.append(orderid);
        stringbuilder.append(", title=");
        stringbuilder.append(title);
        stringbuilder.append(", price=");
        stringbuilder.append(price);
        stringbuilder.append(", num=");
        stringbuilder.append(num);
        stringbuilder.append(", pic=");
        stringbuilder.append(pic);
        stringbuilder.append(", status=");
        stringbuilder.append(status);
        stringbuilder.append(", statusText=");
        stringbuilder.append(statusText);
        stringbuilder.append(", timeText=");
        stringbuilder.append(timeText);
        stringbuilder.append(", gid=");
        stringbuilder.append(gid);
        stringbuilder.append(", servicerId=");
        stringbuilder.append(servicerId);
        stringbuilder.append(", dyId=");
        stringbuilder.append(dyId);
        stringbuilder.append(", servicerName=");
        stringbuilder.append(servicerName);
        stringbuilder.append(", pathName=");
        stringbuilder.append(pathName);
        stringbuilder.append(", canRate=");
        stringbuilder.append(canRate);
        stringbuilder.append(", canPay=");
        stringbuilder.append(canPay);
        stringbuilder.append(", canFinish=");
        stringbuilder.append(canFinish);
        stringbuilder.append(", canCancel=");
        stringbuilder.append(canCancel);
        stringbuilder.append(", webUrl=");
        stringbuilder.append(webUrl);
        stringbuilder.append(", orderlistUrl=");
        stringbuilder.append(orderlistUrl);
        stringbuilder.append(", rateUrl=");
        stringbuilder.append(rateUrl);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}

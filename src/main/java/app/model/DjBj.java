/*
 * Holds one record as an immutable value. It has four int ids (bid, lid, uid, servicerId), user
 * and service text, a price stored both as text and as a double, two status codes with a status
 * text, int add and update times plus a time string, a title, a url and an optional DjCard item.
 * The constructor stores all twenty-two arguments as they come, with no checks. equals and
 * hashCode cover the same fields, so a field change has to be made in both.
 */
package app.model;

public final class DjBj {
   public final int bid;
   public final int lid;
   public final int uid;
   public final String username;
   public final String avatar;
   public final int servicerId;
   public final String serviceName;
   /**
    * price and priceNum are independent fields. Nothing here keeps them in agreement, and equals
    * checks each one separately.
    */
   public final String price;
   public final double priceNum;
   public final String addPrice;
   public final String beizu;
   public final int status;
   public final String statusText;
   public final int shStatus;
   public final String reason;
   public final String tel;
   public final int addtime;
   public final int updatetime;
   public final String time;
   public final String title;
   public final String url;
   /**
    * item is the only field that hashCode null-checks.
    */
   public final DjCard item;

   public DjBj(int bid, int lid, int uid, String username, String avatar, int servicerId, String serviceName, String price, double priceNum, String addPrice, String beizu, int status, String statusText, int shStatus, String reason, String tel, int addtime, int updatetime, String time, String title, String url, DjCard item) {
      this.bid = bid;
      this.lid = lid;
      this.uid = uid;
      this.username = username;
      this.avatar = avatar;
      this.servicerId = servicerId;
      this.serviceName = serviceName;
      this.price = price;
      this.priceNum = priceNum;
      this.addPrice = addPrice;
      this.beizu = beizu;
      this.status = status;
      this.statusText = statusText;
      this.shStatus = shStatus;
      this.reason = reason;
      this.tel = tel;
      this.addtime = addtime;
      this.updatetime = updatetime;
      this.time = time;
      this.title = title;
      this.url = url;
      this.item = item;
   }

   /**
    * Most fields compare with != or Kotlin's null-safe Intrinsics.areEqual. priceNum uses
    * Double.compare instead of ==, so two NaN values count as equal while 0.0 and -0.0 count as
    * different.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DjBj)) {
         return false;
      } else {
         DjBj that = (DjBj)other;
         if (this.bid != that.bid) {
            return false;
         } else if (this.lid != that.lid) {
            return false;
         } else if (this.uid != that.uid) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
         } else if (this.servicerId != that.servicerId) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serviceName, that.serviceName)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, that.price)) {
            return false;
         } else if (Double.compare(this.priceNum, that.priceNum) != 0) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addPrice, that.addPrice)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.beizu, that.beizu)) {
            return false;
         } else if (this.status != that.status) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, that.statusText)) {
            return false;
         } else if (this.shStatus != that.shStatus) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tel, that.tel)) {
            return false;
         } else if (this.addtime != that.addtime) {
            return false;
         } else if (this.updatetime != that.updatetime) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.item, that.item);
         }
      }
   }

   /**
    * The hash starts from Integer.hashCode(bid), which is bid itself, times 31. For example, bid 7
    * gives 217. Each later step passes the running result, 31 and the next field to a helper.
    * priceNum goes through UiHelper.hashDouble, and item is added last, counting as 0 when null.
    */
   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.bid) * 31;
      result = androidx.emoji2.text.w_2.b(this.lid, result, 31);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.uid, result, 31), 31, this.username), 31, this.avatar);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.servicerId, result, 31), 31, this.serviceName), 31, this.price);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.priceNum, result, 31), 31, this.addPrice), 31, this.beizu);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.status, result, 31), 31, this.statusText);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.shStatus, result, 31), 31, this.reason), 31, this.tel);
      result = androidx.emoji2.text.w_2.b(this.addtime, result, 31);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.updatetime, result, 31), 31, this.time), 31, this.title), 31, this.url);
      DjCard card = this.item;
      return result + (card == null ? 0 : card.hashCode());
   }

   /**
    * Writes every field as name=value in declaration order. Null strings and a null item print as
    * "null".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DjBj(bid=");
      builder.append(this.bid);
      builder.append(", lid=");
      builder.append(this.lid);
      builder.append(", uid=");
      builder.append(this.uid);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", avatar=");
      builder.append(this.avatar);
      builder.append(", servicerId=");
      builder.append(this.servicerId);
      builder.append(", serviceName=");
      builder.append(this.serviceName);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", priceNum=");
      builder.append(this.priceNum);
      builder.append(", addPrice=");
      builder.append(this.addPrice);
      builder.append(", beizu=");
      builder.append(this.beizu);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", statusText=");
      builder.append(this.statusText);
      builder.append(", shStatus=");
      builder.append(this.shStatus);
      builder.append(", reason=");
      builder.append(this.reason);
      builder.append(", tel=");
      builder.append(this.tel);
      builder.append(", addtime=");
      builder.append(this.addtime);
      builder.append(", updatetime=");
      builder.append(this.updatetime);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", item=");
      builder.append(this.item);
      builder.append(')');
      return builder.toString();
   }
}

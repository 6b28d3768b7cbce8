/*
 * Immutable record of eighteen values, among them numeric ids, user strings, a double price,
 * status flags, two lists and an HdCode that may be null, with value equality, hashing and a
 * string form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HdBm {

  public final int oid;
  public final String orderid;
  public final int uid;
  public final String username;
  public final String avatar;
  public final String title;
  public final double price;
  public final int num;
  public final int status;
  public final String statusText;
  public final boolean needAudit;
  public final boolean isCard;
  public final String ticket;
  public final List form;
  public final HdCode code;
  /**
   * addtime is an int and timeText a separate string; nothing here derives one from the other.
   */
  public final int addtime;
  public final String timeText;
  public final List actions;

  /**
   * No argument is null-checked, and the lists are stored as passed, not copied.
   */
  public HdBm(int oid, String orderid, int uid, String username, String avatar,
      String title, double price, int num, int status, String statusText,
      boolean needAudit, boolean isCard, String ticket, List form,
      HdCode code, int addtime, String timeText, List actions) {
    this.oid = oid;
    this.orderid = orderid;
    this.uid = uid;
    this.username = username;
    this.avatar = avatar;
    this.title = title;
    this.price = price;
    this.num = num;
    this.status = status;
    this.statusText = statusText;
    this.needAudit = needAudit;
    this.isCard = isCard;
    this.ticket = ticket;
    this.form = form;
    this.code = code;
    this.addtime = addtime;
    this.timeText = timeText;
    this.actions = actions;
  }

  @Override
  public boolean equals(Object obj) {
    // Compares fields in declaration order and returns false at the first mismatch. The two lists
    // and code go through Intrinsics.areEqual, so code matches when both are null.
    if (this == obj) return true;
    if (!(obj instanceof HdBm)) return false;
    HdBm other = (HdBm) obj;
    if (!(this.oid == other.oid)) return false;
    if (!Intrinsics.areEqual(this.orderid, other.orderid)) return false;
    if (!(this.uid == other.uid)) return false;
    if (!Intrinsics.areEqual(this.username, other.username)) return false;
    if (!Intrinsics.areEqual(this.avatar, other.avatar)) return false;
    if (!Intrinsics.areEqual(this.title, other.title)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
    // in step with Double.hashCode below.
    if (!(Double.compare(this.price, other.price) == 0)) return false;
    if (!(this.num == other.num)) return false;
    if (!(this.status == other.status)) return false;
    if (!Intrinsics.areEqual(this.statusText, other.statusText)) return false;
    if (!(this.needAudit == other.needAudit)) return false;
    if (!(this.isCard == other.isCard)) return false;
    if (!Intrinsics.areEqual(this.ticket, other.ticket)) return false;
    if (!Intrinsics.areEqual(this.form, other.form)) return false;
    if (!Intrinsics.areEqual(this.code, other.code)) return false;
    if (!(this.addtime == other.addtime)) return false;
    if (!Intrinsics.areEqual(this.timeText, other.timeText)) return false;
    if (!Intrinsics.areEqual(this.actions, other.actions)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The same 31-multiplier fold as the other records, over all eighteen fields in declaration
    // order.
    int result = 0;
    result = 31 * result + Integer.hashCode(this.oid);
    result = 31 * result + this.orderid.hashCode();
    result = 31 * result + Integer.hashCode(this.uid);
    result = 31 * result + this.username.hashCode();
    result = 31 * result + this.avatar.hashCode();
    result = 31 * result + this.title.hashCode();
    // Hashes the double's bit pattern, so prices that Double.compare calls equal also hash alike.
    result = 31 * result + Double.hashCode(this.price);
    result = 31 * result + Integer.hashCode(this.num);
    result = 31 * result + Integer.hashCode(this.status);
    result = 31 * result + this.statusText.hashCode();
    result = 31 * result + Boolean.hashCode(this.needAudit);
    result = 31 * result + Boolean.hashCode(this.isCard);
    result = 31 * result + this.ticket.hashCode();
    result = 31 * result + this.form.hashCode();
    // code is the only field hashed with a null guard; a null code adds 0, so a running total of
    // 10 becomes 310.
    result = 31 * result + (this.code == null ? 0 : this.code.hashCode());
    result = 31 * result + Integer.hashCode(this.addtime);
    result = 31 * result + this.timeText.hashCode();
    result = 31 * result + this.actions.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including the nested code and both lists through their own toString.
    StringBuilder sb = new StringBuilder();
    sb.append("HdBm(oid=").append(this.oid).append(", orderid=").append(this.orderid).append(", uid=").append(this.uid).append(", username=").append(this.username).append(", avatar=").append(this.avatar).append(", title=").append(this.title).append(", price=").append(this.price).append(", num=").append(this.num).append(", status=").append(this.status).append(", statusText=").append(this.statusText).append(", needAudit=").append(this.needAudit).append(", isCard=").append(this.isCard).append(", ticket=").append(this.ticket).append(", form=").append(this.form).append(", code=").append(this.code).append(", addtime=").append(this.addtime).append(", timeText=").append(this.timeText).append(", actions=").append(this.actions).append(")");
    return sb.toString();
  }
}

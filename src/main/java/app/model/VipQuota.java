/*
 * Immutable VIP quota record whose describe() builds the one-line quota summary shared by
 * tipText() and getText(); equals, hashCode and toString cover all eight fields in constructor
 * order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class VipQuota {
  public final int end;
  public final int postNum;
  public final String rank;
  public final int reflashNum;
  public final int resumeNum;
  public final int topDiscount;
  public final int topNum;
  public final boolean vip;
  public VipQuota(boolean vip, String rank, int end, int postNum, int resumeNum, int reflashNum,
                  int topNum, int topDiscount) {
    super();
    // Only rank is null-checked; the other arguments are primitives.
    Intrinsics.checkNotNullParameter(rank, "rank");
    this.vip = vip;
    this.rank = rank;
    this.end = end;
    this.postNum = postNum;
    this.resumeNum = resumeNum;
    this.reflashNum = reflashNum;
    this.topNum = topNum;
    this.topDiscount = topDiscount;
  }
  /** The quota line a publish form shows above its tips: the same as describe(). */
  public final String tipText() {
    return describe();
  }

  /** describe() under the name the job list's publish sheet reads. */
  public final String getText() {
    return describe();
  }

  /**
   * A non-VIP gets the fixed 普通用户 (ordinary user) text whatever the counts are; a VIP gets the
   * rank followed by the post, resume-view and refresh counts, so rank "R" with 3, 10 and 2 gives
   * "R · 可发 3 条 · 可看简历 10 次 · 可刷新 2 次".
   */
  public final String describe() {
    if(!this.vip) {
      return "普通用户";
    }
    // end, topNum and topDiscount never appear in the text, so changing them alters equality but
    // not what users read.
    StringBuilder sb = new StringBuilder();
    sb.append(this.rank);
    sb.append(" · 可发 ");
    sb.append(this.postNum);
    sb.append(" 条 · 可看简历 ");
    sb.append(this.resumeNum);
    sb.append(" 次 · 可刷新 ");
    sb.append(this.reflashNum);
    sb.append(" 次");
    return sb.toString();
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof VipQuota)) {
      return false;
    }
    VipQuota other = (VipQuota)o;
    boolean vip = other.vip;
    // vip is compared first, then rank null-tolerantly, then the six ints in constructor order.
    if(this.vip != vip) {
      return false;
    }
    if(!Intrinsics.areEqual(this.rank, other.rank)) {
      return false;
    }
    if(this.end != other.end) {
      return false;
    }
    if(this.postNum != other.postNum) {
      return false;
    }
    if(this.resumeNum != other.resumeNum) {
      return false;
    }
    if(this.reflashNum != other.reflashNum) {
      return false;
    }
    if(this.topNum != other.topNum) {
      return false;
    }
    if(this.topDiscount != other.topDiscount) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // The fold starts from the vip flag's hash times 31, adds rank through w_2.c, then the six
    // ints through w_2.b, with topDiscount last.
    int h = w_2.c(Boolean.hashCode(this.vip) * 31, 31, this.rank);
    int h1 = w_2.b(this.end, h, 31);
    int h2 = w_2.b(this.postNum, h1, 31);
    int h3 = w_2.b(this.resumeNum, h2, 31);
    int h4 = w_2.b(this.reflashNum, h3, 31);
    int h5 = w_2.b(this.topNum, h4, 31);
    return Integer.hashCode(this.topDiscount) + h5;
  }
  public final String toString() {
    // Printed under the label LgQuota.
    StringBuilder sb = new StringBuilder("LgQuota(vip=");
    sb.append(this.vip);
    sb.append(", rank=");
    sb.append(this.rank);
    sb.append(", end=");
    sb.append(this.end);
    sb.append(", postNum=");
    sb.append(this.postNum);
    sb.append(", resumeNum=");
    sb.append(this.resumeNum);
    sb.append(", reflashNum=");
    sb.append(this.reflashNum);
    sb.append(", topNum=");
    sb.append(this.topNum);
    sb.append(", topDiscount=");
    sb.append(this.topDiscount);
    sb.append(")");
    return sb.toString();
  }
}

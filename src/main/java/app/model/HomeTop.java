/*
 * Immutable header record of four strings and two DiyLink values, with value equality, hashing and
 * a string form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTop {

  public final String tips;
  public final DiyLink search;
  public final String rightImg;
  public final DiyLink rightUrl;
  public final String bg;
  public final String text;

  public HomeTop(String tips, DiyLink search, String rightImg, DiyLink rightUrl, String bg,
      String text) {
    // Every argument must be non-null and is checked before any field is set, so no field can be
    // null once the object is built.
    Intrinsics.checkNotNullParameter(tips, "tips");
    Intrinsics.checkNotNullParameter(search, "search");
    Intrinsics.checkNotNullParameter(rightImg, "rightImg");
    Intrinsics.checkNotNullParameter(rightUrl, "rightUrl");
    Intrinsics.checkNotNullParameter(bg, "bg");
    Intrinsics.checkNotNullParameter(text, "text");
    this.tips = tips;
    this.search = search;
    this.rightImg = rightImg;
    this.rightUrl = rightUrl;
    this.bg = bg;
    this.text = text;
  }

  @Override
  public boolean equals(Object obj) {
    // The DiyLink fields match through DiyLink's own equals, reached via Intrinsics.areEqual.
    if (this == obj) return true;
    if (!(obj instanceof HomeTop)) return false;
    HomeTop other = (HomeTop) obj;
    if (!Intrinsics.areEqual(this.tips, other.tips)) return false;
    if (!Intrinsics.areEqual(this.search, other.search)) return false;
    if (!Intrinsics.areEqual(this.rightImg, other.rightImg)) return false;
    if (!Intrinsics.areEqual(this.rightUrl, other.rightUrl)) return false;
    if (!Intrinsics.areEqual(this.bg, other.bg)) return false;
    if (!Intrinsics.areEqual(this.text, other.text)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Calls hashCode on each field without a null guard, which the constructor checks allow. The
    // order is tips, search, rightImg, rightUrl, bg, text.
    int result = 0;
    result = 31 * result + this.tips.hashCode();
    result = 31 * result + this.search.hashCode();
    result = 31 * result + this.rightImg.hashCode();
    result = 31 * result + this.rightUrl.hashCode();
    result = 31 * result + this.bg.hashCode();
    result = 31 * result + this.text.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Nested DiyLink values print through their own toString.
    StringBuilder sb = new StringBuilder();
    sb.append("HomeTop(tips=").append(this.tips).append(", search=").append(this.search).append(", rightImg=").append(this.rightImg).append(", rightUrl=").append(this.rightUrl).append(", bg=").append(this.bg).append(", text=").append(this.text).append(")");
    return sb.toString();
  }
}

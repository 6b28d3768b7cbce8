/*
 * Immutable snapshot of a member's page data: a join flag, optional card and want entries, the
 * perfect, quota and counts blocks, visitor, top and refresh lists, and two URLs. The constructor
 * rejects null for every reference argument except card and want. equals, hashCode and toString
 * all walk the fields in constructor order, which keeps the three consistent.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class MineInfo2 {
  /**
   * One MenuParser instance held statically and shared by every caller.
   */
  public static final MenuParser Companion = new MenuParser();
  public final List<JyLog> refresh;
  public final JyCounts counts;
  public final JyGuest card;
  public final boolean joined;
  public final JyPerfect perfect;
  public final JyQuota quota;
  public final List<JyLog> top;
  public final String vipUrl;
  public final String webUrl;
  public final JyWant want;
  public final List<JyGuest> visitors;
  /**
   * Intrinsics.checkNotNullParameter throws before any field is assigned, so a half-built instance
   * is never produced; the lists are stored as passed, with no copy made here.
   */
  public MineInfo2(boolean joined, JyGuest card, JyWant want, JyPerfect perfect, JyQuota quota,
      JyCounts counts, List visitors, List top, List refresh, String webUrl, String vipUrl) {
    Intrinsics.checkNotNullParameter(perfect, "perfect");
    Intrinsics.checkNotNullParameter(quota, "quota");
    Intrinsics.checkNotNullParameter(counts, "counts");
    Intrinsics.checkNotNullParameter(visitors, "visitors");
    Intrinsics.checkNotNullParameter(top, "top");
    Intrinsics.checkNotNullParameter(refresh, "refresh");
    Intrinsics.checkNotNullParameter(webUrl, "webUrl");
    Intrinsics.checkNotNullParameter(vipUrl, "vipUrl");
    this.joined = joined;
    this.card = card;
    this.want = want;
    this.perfect = perfect;
    this.quota = quota;
    this.counts = counts;
    this.visitors = visitors;
    this.top = top;
    this.refresh = refresh;
    this.webUrl = webUrl;
    this.vipUrl = vipUrl;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof MineInfo2)) {
      return false;
    }
    MineInfo2 other = (MineInfo2)o;
    boolean joined = other.joined;
    if(this.joined != joined) {
      return false;
    }
    // Intrinsics.areEqual treats two nulls as equal, which is what lets card and want, the only
    // nullable fields, be compared without a guard.
    if(!Intrinsics.areEqual(this.card, other.card)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.want, other.want)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.perfect, other.perfect)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.quota, other.quota)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.counts, other.counts)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.visitors, other.visitors)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.top, other.top)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.refresh, other.refresh)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.vipUrl, other.vipUrl)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // card and want add 0 when null; with joined false and both null, the running value is 1237 *
    // 31 = 38347, then 38347 * 31 = 1188757, then 1188757 * 31 = 36851467 before perfect is added.
    int h = Boolean.hashCode(this.joined) * 31;
    JyGuest card = this.card;
    int h1 = (h + (card == null ? 0 : card.hashCode())) * 31;
    JyWant want = this.want;
    int h2 = (h1 + (want != null ? want.hashCode() : 0)) * 31;
    // perfect, quota and counts are dereferenced with no null check, relying on the constructor's
    // checks.
    int h3 = (this.perfect.hashCode() + h2) * 31;
    int h4 = (this.quota.hashCode() + h3) * 31;
    int h5 = (this.counts.hashCode() + h4) * 31;
    int h6 = w_2.f(this.visitors, h5, 31);
    int h7 = w_2.f(this.top, h6, 31);
    int h8 = w_2.c(w_2.f(this.refresh, h7, 31), 31, this.webUrl);
    return this.vipUrl.hashCode() + h8;
  }
  public final String toString() {
    // The printed label is JyMine, not the class name, which matters when searching logs.
    StringBuilder sb = new StringBuilder("JyMine(joined=");
    sb.append(this.joined);
    sb.append(", card=");
    sb.append(this.card);
    sb.append(", want=");
    sb.append(this.want);
    sb.append(", perfect=");
    sb.append(this.perfect);
    sb.append(", quota=");
    sb.append(this.quota);
    sb.append(", counts=");
    sb.append(this.counts);
    sb.append(", visitors=");
    sb.append(this.visitors);
    sb.append(", top=");
    sb.append(this.top);
    sb.append(", refresh=");
    sb.append(this.refresh);
    sb.append(", webUrl=");
    sb.append(this.webUrl);
    sb.append(", vipUrl=");
    sb.append(this.vipUrl);
    sb.append(")");
    return sb.toString();
  }
}

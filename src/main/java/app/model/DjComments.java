/*
 * Immutable page of comments carrying the total count, the page number, a more-pages flag and the
 * comment list, with value equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DjComments {

  public static final PageParser DEFAULT = new PageParser();
  public final int count;
  public final int page;
  public final boolean hasMore;
  public final List comments;

  /**
   * Takes comments before hasMore, unlike the field order, and stores the caller's list itself, so
   * later changes to that list show in this object.
   */
  public DjComments(int count, int page, ArrayList comments, boolean hasMore) {
    this.count = count;
    this.page = page;
    this.hasMore = hasMore;
    this.comments = comments;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DjComments)) return false;
    DjComments other = (DjComments) obj;
    if (!(this.count == other.count)) return false;
    if (!(this.page == other.page)) return false;
    if (!(this.hasMore == other.hasMore)) return false;
    // List equality is element by element and depends on order.
    if (!Intrinsics.areEqual(this.comments, other.comments)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + Integer.hashCode(this.count);
    result = 31 * result + Integer.hashCode(this.page);
    result = 31 * result + Boolean.hashCode(this.hasMore);
    result = 31 * result + this.comments.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The comment list prints through its own toString.
    sb.append("DjComments(count=").append(this.count).append(", page=").append(this.page).append(", hasMore=").append(this.hasMore).append(", comments=").append(this.comments).append(")");
    return sb.toString();
  }
}

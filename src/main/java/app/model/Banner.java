/*
 * Immutable record of five values with value-based equality, hashing and a readable string form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Banner {

  public final int id;
  public final String kind;
  public final String title;
  public final String timeAgo;
  public final String url;

  public Banner(int id, String kind, String title, String timeAgo, String url) {
    this.id = id;
    this.kind = kind;
    this.title = title;
    this.timeAgo = timeAgo;
    this.url = url;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Banner)) return false;
    Banner other = (Banner) obj;
    if (!(this.id == other.id)) return false;
    if (!Intrinsics.areEqual(this.kind, other.kind)) return false;
    if (!Intrinsics.areEqual(this.title, other.title)) return false;
    if (!Intrinsics.areEqual(this.timeAgo, other.timeAgo)) return false;
    if (!Intrinsics.areEqual(this.url, other.url)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + Integer.hashCode(this.id);
    result = 31 * result + this.kind.hashCode();
    result = 31 * result + this.title.hashCode();
    result = 31 * result + this.timeAgo.hashCode();
    result = 31 * result + this.url.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Banner(id=").append(this.id).append(", kind=").append(this.kind).append(", title=").append(this.title).append(", timeAgo=").append(this.timeAgo).append(", url=").append(this.url).append(")");
    return sb.toString();
  }
}

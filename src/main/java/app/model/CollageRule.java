/*
 * Immutable record of five strings with value equality and a readable string form, plus one
 * PageParser instance held by the class.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CollageRule {

  /**
   * Created once when the class loads and reached through the class, not per instance.
   */
  public static final PageParser DEFAULT = new PageParser();
  public final String name;
  public final String color;
  public final String image;
  public final String html;
  public final String webUrl;

  public CollageRule(String name, String color, String image, String html, String webUrl) {
    this.name = name;
    this.color = color;
    this.image = image;
    this.html = html;
    this.webUrl = webUrl;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CollageRule)) return false;
    CollageRule other = (CollageRule) obj;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.color, other.color)) return false;
    if (!Intrinsics.areEqual(this.image, other.image)) return false;
    if (!Intrinsics.areEqual(this.html, other.html)) return false;
    if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + this.name.hashCode();
    result = 31 * result + this.color.hashCode();
    result = 31 * result + this.image.hashCode();
    result = 31 * result + this.html.hashCode();
    result = 31 * result + this.webUrl.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CollageRule(name=").append(this.name).append(", color=").append(this.color).append(", image=").append(this.image).append(", html=").append(this.html).append(", webUrl=").append(this.webUrl).append(")");
    return sb.toString();
  }
}

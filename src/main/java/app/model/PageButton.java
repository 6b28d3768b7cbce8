/*
 * Immutable description of one page button with nine string attributes: its label, action, id,
 * colour, link, confirmation text, style, input and value. Equality, hashing and printing use all
 * nine in constructor order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PageButton {
  public final String act;
  public final String color;
  public final String confirm;
  public final String id;
  public final String input;
  public final String name;
  public final String style;
  public final String url;
  public final String value;
  /**
   * All nine parameters are strings, so a misordered call compiles and yields a button with
   * swapped attributes; nothing is null-checked here.
   */
  public PageButton(String name, String act, String id, String color, String url, String confirm,
      String style, String input, String value) {
    super();
    this.name = name;
    this.act = act;
    this.id = id;
    this.color = color;
    this.url = url;
    this.confirm = confirm;
    this.style = style;
    this.input = input;
    this.value = value;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof PageButton)) {
      return false;
    }
    PageButton other = (PageButton)o;
    String name = other.name;
    // Comparisons use Intrinsics.areEqual, so any field may be null on both sides and still
    // compare equal.
    if(!Intrinsics.areEqual(this.name, name)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.act, other.act)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.id, other.id)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.color, other.color)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.url, other.url)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.confirm, other.confirm)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.style, other.style)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.input, other.input)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.value, other.value)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // name and value have hashCode called directly, so both must be non-null whenever a button is
    // hashed, for example as a set element or map key; the seven middle fields go through w_2.c.
    int h = w_2.c(this.name.hashCode() * 31, 31, this.act);
    int h1 = w_2.c(h, 31, this.id);
    int h2 = w_2.c(h1, 31, this.color);
    int h3 = w_2.c(h2, 31, this.url);
    int h4 = w_2.c(h3, 31, this.confirm);
    int h5 = w_2.c(h4, 31, this.style);
    int h6 = w_2.c(h5, 31, this.input);
    return this.value.hashCode() + h6;
  }
  public final String toString() {
    // Printed under the label MyPageBtn.
    StringBuilder sb = new StringBuilder("MyPageBtn(name=");
    sb.append(this.name);
    sb.append(", act=");
    sb.append(this.act);
    sb.append(", id=");
    sb.append(this.id);
    sb.append(", color=");
    sb.append(this.color);
    sb.append(", url=");
    sb.append(this.url);
    sb.append(", confirm=");
    sb.append(this.confirm);
    sb.append(", style=");
    sb.append(this.style);
    sb.append(", input=");
    sb.append(this.input);
    sb.append(", value=");
    sb.append(this.value);
    sb.append(")");
    return sb.toString();
  }
}

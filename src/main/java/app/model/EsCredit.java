/*
 * Immutable credit entry of id, title and balance with value equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class EsCredit {

  public final int id;
  public final String title;
  public final int balance;

  /**
   * Argument order is id, balance, title, unlike the fields. The title must be non-null, which
   * lets hashCode call title.hashCode directly.
   */
  public EsCredit(int id, int balance, String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.title = title;
    this.balance = balance;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof EsCredit)) return false;
    EsCredit other = (EsCredit) obj;
    if (!(this.id == other.id)) return false;
    if (!Intrinsics.areEqual(this.title, other.title)) return false;
    if (!(this.balance == other.balance)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + Integer.hashCode(this.id);
    result = 31 * result + this.title.hashCode();
    result = 31 * result + Integer.hashCode(this.balance);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("EsCredit(id=").append(this.id).append(", title=").append(this.title).append(", balance=").append(this.balance).append(")");
    return sb.toString();
  }
}

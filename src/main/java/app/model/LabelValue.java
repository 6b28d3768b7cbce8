/*
 * Immutable label and value string pair with equality and hashing over both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LabelValue {
  public final String label;
  public final String value;
  public LabelValue(String label, String value) {
    super();
    this.label = label;
    this.value = value;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof LabelValue)) {
      return false;
    }
    LabelValue other = (LabelValue)o;
    String label = other.label;
    if(!Intrinsics.areEqual(this.label, label)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.value, other.value)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // Both strings have hashCode called directly, so neither may be null when hashed; for label
    // "a" (97) and value "b" (98) the result is 97 * 31 + 98 = 3105.
    int h = this.label.hashCode() * 31;
    return this.value.hashCode() + h;
  }
  public final String toString() {
    StringBuilder sb = new StringBuilder("ScoKV(label=");
    sb.append(this.label);
    sb.append(", value=");
    sb.append(this.value);
    sb.append(")");
    return sb.toString();
  }
}

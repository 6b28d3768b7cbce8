/*
 * Immutable value that pairs type, subtype and region codes with their display texts, compared and
 * hashed by all eight fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSelected {

  public final int type;
  public final int subtype;
  public final int subtype3;
  public final String typeText;
  public final int region;
  public final int subregion;
  public final int region1;
  public final String regionText;

  /**
   * Only the two text parameters are checked; a null for either fails before any field is set, so
   * hashCode can call their hashCode without a null guard.
   */
  public BrandSelected(int type, int subtype, int subtype3, String typeText, int region,
      int subregion, int region1, String regionText) {
    Intrinsics.checkNotNullParameter(typeText, "typeText");
    Intrinsics.checkNotNullParameter(regionText, "regionText");
    this.type = type;
    this.subtype = subtype;
    this.subtype3 = subtype3;
    this.typeText = typeText;
    this.region = region;
    this.subregion = subregion;
    this.region1 = region1;
    this.regionText = regionText;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BrandSelected)) return false;
    BrandSelected other = (BrandSelected) obj;
    if (!(this.type == other.type)) return false;
    if (!(this.subtype == other.subtype)) return false;
    if (!(this.subtype3 == other.subtype3)) return false;
    if (!Intrinsics.areEqual(this.typeText, other.typeText)) return false;
    if (!(this.region == other.region)) return false;
    if (!(this.subregion == other.subregion)) return false;
    if (!(this.region1 == other.region1)) return false;
    if (!Intrinsics.areEqual(this.regionText, other.regionText)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + Integer.hashCode(this.type);
    result = 31 * result + Integer.hashCode(this.subtype);
    result = 31 * result + Integer.hashCode(this.subtype3);
    result = 31 * result + this.typeText.hashCode();
    result = 31 * result + Integer.hashCode(this.region);
    result = 31 * result + Integer.hashCode(this.subregion);
    result = 31 * result + Integer.hashCode(this.region1);
    result = 31 * result + this.regionText.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("BrandSelected(type=").append(this.type).append(", subtype=").append(this.subtype).append(", subtype3=").append(this.subtype3).append(", typeText=").append(this.typeText).append(", region=").append(this.region).append(", subregion=").append(this.subregion).append(", region1=").append(this.region1).append(", regionText=").append(this.regionText).append(")");
    return sb.toString();
  }
}

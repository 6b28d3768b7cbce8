/*
 * Holds one region tree node: an integer value, its label, its depth level and whether it is a
 * leaf. Nodes compare and hash by all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class RegionTreeNode {
   public final int value;

   public final String label;

   public final int level;

   public final boolean leaf;

   /**
    * Parameters come as value, level, label, leaf, which differs from the field order. Only label
    * is checked for null.
    */
   public RegionTreeNode(final int value, final int level, final String label, final boolean leaf) {
      Intrinsics.checkNotNullParameter(label, "label");
      this.value = value;
      this.label = label;
      this.level = level;
      this.leaf = leaf;
   }

   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegionTreeNode)) {
         return false;
      } else {
         RegionTreeNode node = (RegionTreeNode)other;
         if (this.value != node.value) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, node.label)) {
            return false;
         } else if (this.level != node.level) {
            return false;
         } else if (this.leaf != node.leaf) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Feeds the fields in the order equals compares them, so equal nodes hash alike.
    */
   public int hashCode() {
      int result = androidx.emoji2.text.w_2.c(Integer.hashCode(this.value) * 31, 31, this.label);
      result = androidx.emoji2.text.w_2.b(this.level, result, 31);
      return Boolean.hashCode(this.leaf) + result;
   }

   @Override
   public String toString() {
      // Logs show the tag JyRegionNode and the short key v for value.
      StringBuilder builder = new StringBuilder("JyRegionNode(v=");
      builder.append(this.value);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", leaf=");
      builder.append(this.leaf);
      builder.append(')');
      return builder.toString();
   }
}

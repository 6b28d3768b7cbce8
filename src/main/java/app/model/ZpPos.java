/*
 * Tree node with an int value v, a label and a list of child nodes; getValue and getChildren
 * return v and sub unchanged. equals, hashCode and toString recurse through sub using the list's
 * own methods, so comparing two nodes walks both whole subtrees.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import util.Checks;

public final class ZpPos {
   public final int v;
   public final String label;
   public final List<ZpPos> sub;

   public final int getValue() { return v; }
   public final List<ZpPos> getChildren() { return sub; }

   /**
    * label and sub go through Checks.checkNotNull before assignment. An empty sub list is accepted
    * and gives a node with no children.
    */
   public ZpPos(int v, String label, List sub) {
      Checks.checkNotNull(label, "label");
      Checks.checkNotNull(sub, "sub");
      this.v = v;
      this.label = label;
      this.sub = sub;
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("ZpPos(v=").append(this.v).append(", label=").append(this.label).append(", sub="), this.sub, ")");
   }

   @Override
   public final int hashCode() {
      int result = w_2.c(Integer.hashCode(this.v) * 31, 31, this.label);
      // sub's hash includes the hash of every descendant, so a node reachable from its own subtree
      // would recurse without end.
      return this.sub.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZpPos)) {
         return false;
      } else {
         ZpPos that = (ZpPos)other;
         if (this.v != that.v) {
            return false;
         } else if (!Checks.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Checks.areEqual(this.sub, that.sub);
         }
      }
   }
}

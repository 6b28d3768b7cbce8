/*
 * Immutable set of ten query parameters; the main constructor passes store, group, order, kw and
 * name through Checks.checkNotNull. Queries come from the main constructor, from the masked
 * constructor that substitutes fixed defaults for chosen arguments, or from copy and copy$default.
 * The copy methods derive a query from an existing one and can replace only order, tid, rec and
 * name. equals, hashCode and toString all cover the ten fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import util.Checks;

public final class ScQuery {
   public final String store;
   public final String group;
   public final String order;
   public final int tid;
   public final int subtype;
   public final int subtype3;
   public final boolean rec;
   public final String kw;
   public final int bid;
   public final String name;

   public ScQuery(String store, String group, String order, int tid, int subtype, int subtype3, boolean rec, String kw, int bid, String name) {
      // Each of the five String arguments is passed to Checks.checkNotNull under its own name
      // before any field is assigned; the int and boolean arguments need no check.
      Checks.checkNotNull(store, "store");
      Checks.checkNotNull(group, "group");
      Checks.checkNotNull(order, "order");
      Checks.checkNotNull(kw, "kw");
      Checks.checkNotNull(name, "name");
      this.store = store;
      this.group = group;
      this.order = order;
      this.tid = tid;
      this.subtype = subtype;
      this.subtype3 = subtype3;
      this.rec = rec;
      this.kw = kw;
      this.bid = bid;
      this.name = name;
   }

   // Each set bit of mask replaces the matching argument with its default value.
   public ScQuery(String store, String group, String order, int tid, int subtype, int subtype3, boolean rec, String kw, int bid, String name, int mask) {
      // Example: mask 5 (bits 1 and 4) gives store "goods" and order "addtime", and the other
      // eight values come from the arguments. Mask 0 passes all ten through. Either way the result
      // still goes through the main constructor's checks.
      this((mask & 1) != 0 ? "goods" : store,
         (mask & 2) != 0 ? "off" : group,
         (mask & 4) != 0 ? "addtime" : order,
         (mask & 8) != 0 ? 0 : tid,
         (mask & 16) != 0 ? 0 : subtype,
         (mask & 32) != 0 ? 0 : subtype3,
         (mask & 64) != 0 ? false : rec,
         (mask & 128) != 0 ? "" : kw,
         (mask & 256) != 0 ? 0 : bid,
         (mask & 512) != 0 ? "" : name);
   }

   /** copy$default under the name the category tabs (ScFeedCategoryHandler) call. */
   public static ScQuery copy(ScQuery query, String order, int tid, boolean rec, String name, int mask) {
      // Delegates unchanged, so its mask bits mean exactly what they mean in copy$default.
      return copy$default(query, order, tid, rec, name, mask);
   }

   // Each set bit of mask keeps the field of query instead of the given argument.
   public static ScQuery copy$default(ScQuery query, String order, int tid, boolean rec, String name, int mask) {
      // store, group, subtype, subtype3, kw and bid are always taken from query. Only order, tid,
      // rec and name can be replaced, and their mask bits 4, 8, 64 and 512 match the bits the
      // masked constructor uses for the same fields.
      String store = query.store;
      String group = query.group;
      // Example: mask 520 (bits 8 and 512) with order "hot" gives a copy whose order is "hot",
      // whose tid and name come from query, and whose rec is the argument given.
      if ((mask & 4) != 0) {
         order = query.order;
      }

      if ((mask & 8) != 0) {
         tid = query.tid;
      }

      int subtype = query.subtype;
      int subtype3 = query.subtype3;
      if ((mask & 64) != 0) {
         rec = query.rec;
      }

      String kw = query.kw;
      int bid = query.bid;
      if ((mask & 512) != 0) {
         name = query.name;
      }

      // Runs on the final values, after each mask bit has chosen between the argument and the
      // query field; the constructor on the next line runs the same five checks again.
      Checks.checkNotNull(store, "store");
      Checks.checkNotNull(group, "group");
      Checks.checkNotNull(order, "order");
      Checks.checkNotNull(kw, "kw");
      Checks.checkNotNull(name, "name");
      return new ScQuery(store, group, order, tid, subtype, subtype3, rec, kw, bid, name);
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("ScQuery(store=").append(this.store).append(", group=").append(this.group).append(", order=").append(this.order).append(", tid=").append(this.tid).append(", subtype=").append(this.subtype).append(", subtype3=").append(this.subtype3).append(", rec=").append(this.rec).append(", kw=").append(this.kw).append(", bid=").append(this.bid).append(", name="), this.name, ")");
   }

   @Override
   public final int hashCode() {
      // store and name are dereferenced directly here. Both went through the constructor's checks
      // before the instance existed.
      int result = w_2.c(this.store.hashCode() * 31, 31, this.group);
      result = w_2.c(result, 31, this.order);
      result = w_2.b(this.tid, result, 31);
      result = w_2.b(this.subtype, result, 31);
      result = w_2.b(this.subtype3, result, 31);
      result = w_2.d(result, 31, this.rec);
      result = w_2.c(result, 31, this.kw);
      result = w_2.b(this.bid, result, 31);
      return this.name.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScQuery)) {
         return false;
      } else {
         ScQuery that = (ScQuery)other;
         if (!Checks.areEqual(this.store, that.store)) {
            return false;
         } else if (!Checks.areEqual(this.group, that.group)) {
            return false;
         } else if (!Checks.areEqual(this.order, that.order)) {
            return false;
         } else if (this.tid != that.tid) {
            return false;
         } else if (this.subtype != that.subtype) {
            return false;
         } else if (this.subtype3 != that.subtype3) {
            return false;
         } else if (this.rec != that.rec) {
            return false;
         } else if (!Checks.areEqual(this.kw, that.kw)) {
            return false;
         } else if (this.bid != that.bid) {
            return false;
         } else {
            return Checks.areEqual(this.name, that.name);
         }
      }
   }
}

/*
 * Carries six required tip strings as an immutable value. The constructor rejects null for each of
 * them, which lets hashCode call hashCode on list and apply directly.
 */
package app.model;

import androidx.emoji2.text.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class SqTips {
   public final String list  ;
   public final String bind  ;
   public final String apply ;
   public final String rz    ;
   public final String vip   ;
   public final String add   ;
   /**
    * Parameters run list, rz, vip, add, bind, apply, unlike the field order, so callers must
    * follow this signature.
    */
   public SqTips(String list,
                 String rz,
                 String vip,
                 String add,
                 String bind,
                 String apply) {
      super();
      // Each check throws at once and names the offending parameter, so a constructed SqTips never
      // holds a null field.
      Intrinsics.checkNotNullParameter(list, "list");
      Intrinsics.checkNotNullParameter(rz, "rz");
      Intrinsics.checkNotNullParameter(vip, "vip");
      Intrinsics.checkNotNullParameter(add, "add");
      Intrinsics.checkNotNullParameter(bind, "bind");
      Intrinsics.checkNotNullParameter(apply, "apply");
      this.list = list;
      this.rz = rz;
      this.vip = vip;
      this.add = add;
      this.bind = bind;
      this.apply = apply;
   }
   @java.lang.Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) return true;
      if (!(other instanceof SqTips)) return false;
      SqTips tips = (SqTips) other;
      // All six fields must match; areEqual never meets null here, because the constructor forbids
      // it.
      if (!Intrinsics.areEqual(this.list, tips.list)) return false;
      if (!Intrinsics.areEqual(this.rz, tips.rz)) return false;
      if (!Intrinsics.areEqual(this.vip, tips.vip)) return false;
      if (!Intrinsics.areEqual(this.add, tips.add)) return false;
      if (!Intrinsics.areEqual(this.bind, tips.bind)) return false;
      if (!Intrinsics.areEqual(this.apply, tips.apply)) return false;
      return true;
   }
   @java.lang.Override
   public final int hashCode() {
      // list starts the chain multiplied by 31, and apply is added last without a further
      // multiply.
      return ((((w_2.c(w_2.c(w_2.c(w_2.c(this.list.hashCode() * 31, 31, this.rz), 31, this.vip), 31, this.add), 31, this.bind)) + this.apply.hashCode())));
   }
   @java.lang.Override
   public final java.lang.String toString() {
      return ((w_2.m(new StringBuilder().append("SqTips(list=").append(this.list).append(", rz=").append(this.rz).append(", vip=").append(this.vip).append(", add=").append(this.add).append(", bind=").append(this.bind).append(", apply="), this.apply, ")")));
   }
}

/*
 * A one-argument predicate that reports whether a status string equals the status filter currently
 * held by a BrandAdminListActivity.
 */
package app.ui;

import cn.velbedex.ui.BrandAdminListActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandAdminFilterPredicate extends Lambda implements Function1 {
   public final int id;
   public final BrandAdminListActivity activity;

   public BrandAdminFilterPredicate(BrandAdminListActivity activity, int id) {
      super(1);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      // Both branches run the same test, so the id given at construction does not change the
      // result; a null argument fails the not-null check before any comparison.
      switch(this.id) {
      case 0: {
         String status = (String)arg;
         Intrinsics.checkNotNullParameter(status, "it");
         return status.equals(this.activity.statusFilter);
      }
      default: {
         String status = (String)arg;
         Intrinsics.checkNotNullParameter(status, "it");
         return status.equals(this.activity.statusFilter);
      }
      }
   }
}

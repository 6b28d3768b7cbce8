/*
 * Click listener that passes its DjBj item to a stored one-argument callback. Both branches do the
 * same invoke; they differ only in the names used by the null checks. Whether a listener acts as
 * confirm or cancel therefore depends only on which callback the caller hands in.
 */
package app.ui;

import android.view.View;

import app.model.DjBj;

public final class ConfirmCancelClickListener implements View.OnClickListener {
   public final int type;
   public final kotlin.jvm.functions.Function1 callback;
   public final DjBj bj;

   public ConfirmCancelClickListener(kotlin.jvm.internal.Lambda callback, DjBj bj, int type) {
      this.type = type;
      // The cast runs at construction, so a callback that is not an kotlin.jvm.functions.Function1 fails here, not on
      // click.
      this.callback = (kotlin.jvm.functions.Function1) callback;
      this.bj = bj;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 is the confirm path and any other type is the cancel path.
      switch (this.type) {
         case 0: {
            kotlin.jvm.functions.Function1 onConfirm = this.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
            DjBj item = this.bj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$bj");
            // The callback's return value is discarded.
            onConfirm.invoke(item);
            return;
         }
         default: {
            kotlin.jvm.functions.Function1 onCancel = this.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
            DjBj item = this.bj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$bj");
            onCancel.invoke(item);
            return;
         }
      }
   }
}

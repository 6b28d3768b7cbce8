package app.ui;

import android.view.View;

import app.model.DjBj;

/**
 * One class serves both buttons. Type 0 calls callback as the confirm action and any other type as
 * the cancel action, both with the same item.
 */
public final class ConfirmCancelClickListener implements View.OnClickListener {
   public final int type;
   public final s4.l_2 callback;
   public final DjBj bj;

   public ConfirmCancelClickListener(t4.h callback, DjBj bj, int type) {
      this.type = type;
      // The cast runs at construction, so a callback that is not an s4.l_2 fails here, not on
      // click.
      this.callback = (s4.l_2) callback;
      this.bj = bj;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            s4.l_2 onConfirm = this.callback;
            t4.g_2.e(onConfirm, "$onConfirm");
            DjBj item = this.bj;
            t4.g_2.e(item, "$bj");
            onConfirm.i(item);
            return;
         }
         default: {
            s4.l_2 onCancel = this.callback;
            t4.g_2.e(onCancel, "$onCancel");
            DjBj item = this.bj;
            t4.g_2.e(item, "$bj");
            onCancel.i(item);
            return;
         }
      }
   }
}

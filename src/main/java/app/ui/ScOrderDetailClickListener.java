/*
 * Handles clicks on an order detail screen: id 0 closes the activity, and any other id calls its
 * onActionClick.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ScOrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScOrderDetailClickListener implements View.OnClickListener {
   public final int id;
   public final ScOrderDetailActivity activity;

   /**
    * The id is fixed at construction, so one class can serve two different views.
    */
   public ScOrderDetailClickListener(ScOrderDetailActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ScOrderDetailActivity activity = this.activity;
      switch(this.id) {
      case 0:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
         return;
      default:
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.onActionClick();
      }
   }
}

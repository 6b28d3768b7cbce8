/*
 * Click listener for MyCouponActivity. Type 0 closes the activity, and any other type opens the
 * coupon page through AppUi.openCouponPage.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import cn.velbedex.ui.CouponActivity;
import cn.velbedex.ui.MyCouponActivity;

public final class MyCouponClickListener implements View.OnClickListener {
   public final int type;
   public final MyCouponActivity activity;

   public MyCouponClickListener(MyCouponActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      switch (this.type) {
         case 0: {
            int status = MyCouponActivity.noStatus;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            // finish ends this activity only; no result is set.
            activity.finish();
            return;
         }
         default: {
            int status = MyCouponActivity.noStatus;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            int flag = CouponActivity.FLAG_NONE;
            // The activity stays open under whatever openCouponPage shows. The nulls, 0 and 14 are
            // passed through unchanged.
            AppUi.openCouponPage(activity, null, null, 0, 14);
            return;
         }
      }
   }
}

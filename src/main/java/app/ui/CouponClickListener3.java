/*
 * Click listener for a coupon entry in MyCouponActivity. When canOpen is true, it sends the
 * coupon's useBid, useKind, useUrl and bdname to NavHelpersKt.openCouponTarget with the activity
 * as context. When canOpen is false, a click does nothing.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.MyCouponActivity;
import kotlin.jvm.internal.Intrinsics;
import app.model.CouponItem;

public final class CouponClickListener3 implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick. Both branches do the same work, so any value gives the
     * same behaviour.
     */
    public final int mode;
    /**
     * Gates the whole action. It is read fresh on each click but is final, so it is fixed when the
     * listener is built.
     */
    public final boolean canOpen;
    public final MyCouponActivity activity;
    public final CouponItem coupon;

    public CouponClickListener3(boolean z, MyCouponActivity couponActivity, CouponItem couponItem, int i) {
        this.mode = i;
        this.canOpen = z;
        this.activity = couponActivity;
        this.coupon = couponItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The three fields are read into locals first. The null checks below then throw at click
        // time if the activity or the coupon was null.
        boolean z = this.canOpen;
        CouponItem couponItem = this.coupon;
        MyCouponActivity couponActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = MyCouponActivity.NO_STATUS;
                Intrinsics.checkNotNullParameter(couponActivity, "this$0");
                Intrinsics.checkNotNullParameter(couponItem, "$c");
                if (z) {
                    NavHelpersKt.openCouponTarget(
                            couponItem.useBid,
                            couponActivity,
                            couponItem.useKind,
                            couponItem.useUrl,
                            couponItem.bdname);
                    return;
                }
                return;
            default:
                int i2 = MyCouponActivity.NO_STATUS;
                Intrinsics.checkNotNullParameter(couponActivity, "this$0");
                Intrinsics.checkNotNullParameter(couponItem, "$c");
                if (z) {
                    NavHelpersKt.openCouponTarget(
                            couponItem.useBid,
                            couponActivity,
                            couponItem.useKind,
                            couponItem.useUrl,
                            couponItem.bdname);
                    return;
                }
                return;
        }
    }
}

/*
 * Routes taps on one coupon box in CouponActivity by kind, first asking the activity for the
 * CouponItem tied to the tapped FrameLayout. Kinds 0, 1 and 2 all open that coupon's detail. Any
 * other kind acts on the coupon itself: a coupon with a non-zero state goes to its target, an
 * unused one needs login first, and a logged-in tap starts the use coroutine in the activity's
 * lifecycle scope.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.model.CouponItem;
import cn.velbedex.ui.CouponActivity;
import cn.velbedex.ui.LoginActivity;

/** Click handlers for a coupon box in CouponActivity. */
public final class CouponBoxClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 2 takes the open-or-use path.
     */
    public final int kind;
    public final CouponActivity activity;
    public final FrameLayout box;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // open the coupon's detail
            case 0: {
                CouponActivity activity = this.activity;
                int i = CouponActivity.FLAG_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                FrameLayout box = this.box;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$box");
                activity.openCouponDetail(activity.findCouponFor(box));
                return;
            }
            // open the coupon's detail
            case 1:
            case 2: {
                CouponActivity activity = this.activity;
                int i = CouponActivity.FLAG_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                FrameLayout box = this.box;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$box");
                CouponItem cp = activity.findCouponFor(box);
                activity.openCouponDetail(cp);
                return;
            }
            // open the coupon's target, or use it once logged in
            default: {
                CouponActivity activity = this.activity;
                int i = CouponActivity.FLAG_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                FrameLayout box = this.box;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$box");
                CouponItem cp = activity.findCouponFor(box);
                // A coupon whose id is 0 or below makes the tap do nothing.
                if (cp.id > 0) {
                    // Any non-zero state sends the user to the coupon's target, built from its
                    // bid, kind, URL and name, without checking login.
                    if (cp.state != 0) {
                        NavHelpersKt.openCouponTarget(cp.useBid, activity, cp.useKind, cp.useUrl, cp.bdname);
                    } else if (!AppPrefs.isLoggedIn()) {
                        // State 0 while logged out shows a please-log-in toast and opens
                        // LoginActivity; the tap is not repeated after login.
                        UrlRouter.showToast(activity, "请先登录");
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else if (activity.selectedTab != cp.id) {
                        // selectedTab is set to the coupon id before the launch, so further taps
                        // on the same coupon start no second coroutine while it still holds that
                        // id.
                        activity.selectedTab = cp.id;
                        // Launched in the activity's lifecycleScope, so the coroutine is cancelled
                        // when the activity is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UseCouponCoroutineKt.useCouponCoroutine(activity, cp, continuation));
                    }
                }
                return;
            }
        }
    }

    public CouponBoxClickListener(CouponActivity couponActivity, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.activity = couponActivity;
        this.box = frameLayout;
    }
}

/*
 * Click handler for SqVipActivity: kind 0 closes the screen and any other kind starts buying the
 * selected VIP plan. The purchase path needs a logged-in user and finds the Rank whose rank equals
 * the activity's selectedId. It then disables a view in the binding and launches the purchase
 * coroutine in the activity's lifecycle scope.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.Rank;
import app.ui.binding.SqVipBinding;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.SqVipActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VipPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final SqVipActivity activity;

    public VipPlanClickListener(SqVipActivity sqVipActivity, int i) {
        this.kind = i;
        this.activity = sqVipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SqVipActivity sqVipActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SqVipActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sqVipActivity, "this$0");
                sqVipActivity.finish();
                return;
            default:
                int i2 = SqVipActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sqVipActivity, "this$0");
                // When not logged in, a toast is shown and LoginActivity opens. This listener does
                // not carry on with the purchase afterwards.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(sqVipActivity, "请先登录");
                    sqVipActivity.startActivity(new Intent(sqVipActivity, LoginActivity.class));
                    return;
                }
                Object obj = null;
                // Linear search for the first Rank whose rank equals selectedId. With duplicates
                // the earliest wins, and with no match obj stays null.
                Iterator it = sqVipActivity.vipState.ranks.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((Rank) next).rank == sqVipActivity.selectedId) {
                            obj = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Rank rank = (Rank) obj;
                // With no matching plan, either because none was chosen or because selectedId is
                // missing from ranks, the click stops with a toast.
                if (rank == null) {
                    UrlRouter.showToast(sqVipActivity, "请先选择套餐");
                    return;
                }
                SqVipBinding recyclerPageBinding = sqVipActivity.binding;
                if (recyclerPageBinding != null) {
                    // Disabled before the coroutine starts, so the view takes no clicks while the
                    // purchase runs; this listener never re-enables it.
                    recyclerPageBinding.titleText.setEnabled(false);
                    // lifecycleScope cancels the coroutine when the activity is destroyed. The
                    // coroutine receives the chosen rank and the activity.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sqVipActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> VipPurchaseCoroutineKt.vipPurchaseCoroutine(rank, sqVipActivity, (kotlin.coroutines.Continuation) cont));
                    return;
                } else {
                    // Reached only when binding was never assigned; the throw null after it never
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
        }
    }
}

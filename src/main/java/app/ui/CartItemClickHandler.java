/*
 * Click listener for one cart row, bound to one activity and one cart item. The action code picks
 * what a click does: action 0 deletes the item, and any other code opens the item's link with its
 * title. Deletion is guarded by the activity's busy flag. This handler sets the flag before it
 * launches the delete coroutine in the activity's lifecycle scope, and nothing in this handler
 * clears it.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.ScCartItem;

import cn.velbedex.ui.ScCartActivity;

public final class CartItemClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 deletes, and every other value navigates.
     */
    public final int action;
    public final ScCartActivity activity;
    public final ScCartItem item;

    public CartItemClickHandler(ScCartActivity scCartActivity, ScCartItem scCartItem, int i) {
        this.action = i;
        this.activity = scCartActivity;
        this.item = scCartItem;
    }

    @Override
    public final void onClick(View view) {
        ScCartItem scCartItem = this.item;
        switch (this.action) {
            case 0:
                int deleteId = ScCartActivity.DEFAULT_ID;
                ScCartActivity scCartActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scCartActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scCartItem, "$d");
                // While busy is set, a tap does nothing. Because the flag is set before the
                // launch, a second tap during a running request cannot start another delete.
                if (!scCartActivity.busy) {
                    scCartActivity.busy = true;
                    // Runs a CartItemUpdater with the item id, the "del" operation and 0, inside
                    // the activity's lifecycle scope, so the work is tied to that activity's
                    // lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scCartActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CartItemUpdater(scCartItem.id, "del", 0, scCartActivity).run(continuation));
                    return;
                }
                return;
            default:
                int linkId = ScCartActivity.DEFAULT_ID;
                ScCartActivity cartActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scCartItem, "$d");
                NavHelper.openRouteLink(cartActivity, scCartItem.link, scCartItem.title);
                return;
        }
    }
}

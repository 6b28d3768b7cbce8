/*
 * Runs a rider action on one pool order of a PtRiderActivity. Kind 0 grabs the order inside a
 * coroutine on the activity's lifecycle scope, wrapped by safeAction with a PtRiderActionHandler.
 * Kind 1 and every other kind call submitRequest with the order, a fixed action key, 0 and a fixed
 * message.
 */
package app.ui;

import cn.velbedex.ui.PtRiderActivity;

import app.model.PtPoolRow;

public final class PtRiderActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PtPoolRow order;
    public final int kind;
    public final PtRiderActivity activity;

    public PtRiderActionLambda(PtRiderActivity ptRiderActivity, PtPoolRow ptPoolRow, int kind) {
        super(0);
        this.kind = kind;
        this.activity = ptRiderActivity;
        this.order = ptPoolRow;
    }

    @Override
    public final Object invoke() {
        PtRiderActivity ptRiderActivity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PtPoolRow ptPoolRow = this.order;
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 action = cont -> OrderActionCoroutineKt.grabPoolRow(this.activity, ptPoolRow, (kotlin.coroutines.Continuation) cont);
                // The hall entry of webUrl may be absent; an empty string then goes to safeAction
                // in its place.
                String hall = (String) this.activity.riderState.webUrl.get("hall");
                String hallName = hall == null ? "" : hall;
                PtRiderActionHandler handler = new PtRiderActionHandler(this.activity, 0);
                // Launching on the lifecycle scope ties the grab to the activity, which cancels it
                // when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SafeActionJobKt.safeAction(action, handler, this.activity, hallName, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 1:
                ptRiderActivity.submitRequest(ptPoolRow, "quhuo", 0, "已确认取货");
                return unit;
            default:
                ptRiderActivity.submitRequest(ptPoolRow, "shouhuo", 0, "已确认送达");
                return unit;
        }
    }
}

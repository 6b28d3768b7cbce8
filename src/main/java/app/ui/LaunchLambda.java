/*
 * Deferred action that needs a lifecycle scope taken from its context. In mode 0 the payload is a
 * DjMeal: a BidActionJob is run through ContextTaskRunner when the context is a LifecycleOwner,
 * and otherwise a retry toast appears. In other modes the payload is a Function1 listener. Without
 * an owner, the listener is called at once with a RegionInfo; with one, an ItemListDialogTask is
 * launched and given the listener and the callback cast to ActionLambda.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import app.model.DjMeal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchLambda extends Lambda implements Function0 {
    public final int mode;
    public final Context context;
    public final int index;
    public final String label;
    /**
     * Its type depends on mode: a DjMeal in mode 0, and a Function1 listener in every other mode.
     * A mismatched payload fails at the cast.
     */
    public final Object payload;
    /**
     * In mode 0 it is handed into BidActionJob. In other modes it must be an ActionLambda, or the
     * cast throws ClassCastException.
     */
    public final Function0 callback;

    public LaunchLambda(Context context, int index, String label, Object payload, Function0 callback, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.index = index;
        this.label = label;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner;
        switch (this.mode) {
            case 0:
                Function0 callback = this.callback;
                int index = this.index;
                String label = this.label;
                DjMeal meal = (DjMeal) this.payload;
                Context context = this.context;
                // The job is built before the owner check but is only used when a scope exists.
                BidActionJob job = new BidActionJob(index, label, meal, context, callback, null, 1);
                // Only a context that also implements LifecycleOwner provides a scope; a plain
                // Context ends in the toast.
                if (context instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) context;
                } else {
                    lifecycleOwner = null;
                }
                if (lifecycleOwner == null) {
                    UrlRouter.showToast(context, "请重试");
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(context, null, job));
                }
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                if (context2 instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) context2;
                } else {
                    lifecycleOwner = null;
                }
                int index2 = this.index;
                String label2 = this.label;
                Function1 listener = (Function1) this.payload;
                if (lifecycleOwner == null) {
                    // Without a scope, the listener is still answered synchronously, with only
                    // index and label filled; the remaining arguments are passed as literals.
                    listener.invoke(new RegionInfo(index2, label2, 0, null, 0, 60));
                } else {
                    // The cast to the implementation class assumes getLifecycleScope returns that
                    // type. The launched task is cancelled when the owner's lifecycle is
                    // destroyed.
                    LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    ActionLambda actionLambda = (ActionLambda) this.callback;
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemListDialogTask(index2, listener, label2, context2, actionLambda, null));
                }
                return Unit.INSTANCE;
        }
    }
}

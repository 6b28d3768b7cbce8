/*
 * Coroutine body that starts region loading in the lifecycle owner's scope and forwards the
 * results to the callback; errors raised while starting it become a toast. It follows the
 * SuspendLambda pattern: invoke uses create to build a fresh copy bound to the given continuation
 * and runs it at once.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import app.api.ApiException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * 在生命周期作用域内启动地区加载协程，结果交 [callback]；失败时弹出提示。
 */
public final class LoadRegionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 callback;

    public LoadRegionsCoroutine(Context context_, LifecycleOwner lifecycleOwner_, Function1 callback_, Continuation continuation_) {
        super(2, continuation_);
        context = context_;
        lifecycleOwner = lifecycleOwner_;
        callback = callback_;
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        return ((LoadRegionsCoroutine) create((CoroutineScope) p2, (Continuation) p3)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured context, owner and callback, so each run starts from the same
        // inputs.
        final Context localContext = this.context;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Function1 callback = this.callback;
        return new LoadRegionsCoroutine(localContext, lifecycleOwner, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Unit unit = Unit.INSTANCE;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        try {
            Context context = this.context;
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            ArrayList arrayList = new ArrayList();
            ForwardingConsumer forwardingConsumer = new ForwardingConsumer(callback, 1);
            // launch returns once the child is started, so this body ends without waiting for the
            // regions; the callback is reached through ForwardingConsumer kind 1, together with a
            // new empty list.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionPickCoroutine(0, context, forwardingConsumer, arrayList, 0, lifecycleOwner, null));
        } catch (Exception err) {
            // Cancellation returns quietly with no toast; an ApiException shows its own message,
            // and any other error shows a fixed text.
            if (err instanceof CancellationException) {
                return unit;
            }

            String msg = (err instanceof ApiException) ? ((ApiException) err).message : "地区加载失败";
            UrlRouter.showToast(this.context, msg);
        }
        return unit;
    }
}
